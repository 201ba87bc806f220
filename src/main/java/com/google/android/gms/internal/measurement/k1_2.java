package com.google.android.gms.internal.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's small helpers under this name: u() is the time an item is stored at, E() saves an
 * edited photo to the gallery.
 */
public final class k1_2 {
    private k1_2() {
    }

    /** Now, in milliseconds since the epoch, as stored in an item's timeCreate. */
    public static String u() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Saves the bitmap as a JPEG named name in Pictures/VideoMaker; gives its Uri and file name. */
    public static Pair<Uri, String> E(Context context, Bitmap bitmap, String name) throws IOException {
        String fileName = name + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/VideoMaker");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("No gallery entry for " + fileName);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("Could not write " + fileName);
            }
        }
        return new Pair<>(uri, fileName);
    }
}
