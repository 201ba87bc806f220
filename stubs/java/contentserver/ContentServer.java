package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's content server (the real one is not part of this project): serves the
 * catalogue kept as files in stubs/content under /catalog/ on this machine. Each catalogue's
 * "{root}" becomes the address it was asked at, so item paths (zips, thumbnails, mp3s) resolve
 * to this server; the sticker and frame catalogues go out encoded with their shared keys, the
 * way the app's loaders decode them (com.core.adslib.sdk.Utils.decrypt).
 *
 * <p>Run: {@code java -cp target/classes contentserver.ContentServer [port] [folder]}
 * (port 8080, the catalog_base_url default; folder stubs/content).
 */
public final class ContentServer {
    private final HttpServer server;
    private final File root;

    private ContentServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts serving [root] on [port] (0: a free one). */
    public static ContentServer start(File root, int port) throws IOException {
        return new ContentServer(root, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The catalog_base_url that points at this server. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/catalog/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        if (path.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String name = file.getName();
        if (name.endsWith(".json")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String text = new String(body, StandardCharsets.UTF_8).replace("{root}", "http://" + host + "/catalog/");
            if (name.equals("stickers.json")) {
                text = encrypt(app.network.ApiKeys.decryptKey, text);
            } else if (name.equals("frames.json")) {
                text = encrypt(app.config.RemoteKeys.FRAMES_KEY, text);
            }
            body = text.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Base64 of a random 16-byte IV and the AES-128/CBC/PKCS5 cipher text, keyed by SHA-256 of key. */
    static String encrypt(String key, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "stubs/content");
        ContentServer server = start(folder, port);
        System.out.println("Content server on " + server.baseUrl() + " serving " + folder.getAbsolutePath());
    }
}
