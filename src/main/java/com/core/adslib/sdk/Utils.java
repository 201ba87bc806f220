package com.core.adslib.sdk;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The content server's payload encoding: Base64 of a 16-byte IV followed by the AES-128/CBC/PKCS5
 * cipher text, keyed by the first 16 bytes of SHA-256 of the shared key.
 */
public final class Utils {
    private Utils() {
    }

    public static String decrypt(String key, String data) throws Exception {
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(Arrays.copyOfRange(raw, 0, 16)));
        byte[] plain = cipher.doFinal(raw, 16, raw.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
