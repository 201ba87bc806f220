/*
 * Keeps every collection's rows in one in-memory SQLite table that each onCreate starts empty.
 * Query, update and delete first walk the whole storage tree, and getType and openFile do so
 * through query. This way, rows follow changes on disk without any scan request, whereas Android's
 * own provider keeps a lasting database that its scanner fills.
 */
package com.android.providers.media;

import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.app.PendingIntent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Android's media store, a host part that Robolectric plays only in part (its own media
 * provider lists no file put on the storage, renames no file, and answers no delete request). It serves
 * the {@code media} authority over the files of the emulated external storage: images, videos and sound
 * found in its folders (Android/ aside) are rows of the images, video and audio collections; an insert
 * makes the file its row names, an update of the name or folder moves the file, delete removes it,
 * openFile opens a row's file, and a delete request waits for the user's answer ({@link #allowRequest}).
 * Durations come from Debian's {@code ffprobe}. The start harness and the tests register it; on a phone
 * Android's own serves the app.
 */
public class MediaProvider extends ContentProvider {
    private static final List<String> TYPES = Arrays.asList("file", "images", "audio", "video");
    /**
     * Only these keys are taken from a caller's values. Any other column, such as date_taken, is
     * dropped without error, where Android's provider stores it. is_pending is stored but never
     * hides a row from a query, unlike Android, which leaves pending rows out by default.
     */
    private static final Set<String> COLUMNS = new HashSet<>(Arrays.asList("_display_name", "title",
            "mime_type", "artist", "album", "is_pending"));
    private static final String[][] MIMES = {{"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"mp3", "audio/mpeg"},
            {"m4a", "audio/mp4"}, {"3gp", "video/3gpp"}, {"mov", "video/quicktime"}, {"mkv", "video/x-matroska"}};
    private SQLiteDatabase db;
    /** The rows a delete request names, until the user answers it. */
    private final List<Uri> requested = new ArrayList<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, relative_path TEXT, mime_type TEXT, media_type INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER,"
                + " duration INTEGER, artist TEXT, album TEXT, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** The media type a collection Uri names (content://media/VOLUME/TYPE/media[/ID]); 0 is every file. */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int type = segments.size() >= 2 ? TYPES.indexOf(segments.get(1)) : -1;
        if (type < 0) {
            throw new IllegalArgumentException("Unknown media Uri " + uri);
        }
        return type;
    }

    private static long rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static int typeOf(String name) {
        switch (extension(name)) {
            case "jpg": case "jpeg": case "png": case "webp": case "gif": case "bmp": case "heic":
                return 1;
            case "mp3": case "m4a": case "aac": case "wav": case "ogg": case "flac": case "amr":
                return 2;
            case "mp4": case "3gp": case "mkv": case "webm": case "mov":
                return 3;
            default:
                return 0;
        }
    }

    private static String mimeOf(int type, String name) {
        for (String[] pair : MIMES) {
            if (pair[0].equals(extension(name))) {
                return pair[1];
            }
        }
        return (type == 1 ? "image/" : type == 2 ? "audio/" : "video/") + extension(name);
    }

    /** The file extension Android gives a MIME type, for a name inserted without one. */
    private static String extensionOf(String mime) {
        for (String[] pair : MIMES) {
            if (pair[1].equals(mime)) {
                return pair[0];
            }
        }
        return mime.substring(mime.indexOf('/') + 1);
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /** Row values a file on disk gives: its place, folder (bucket), size, date and, for sound and video, duration. */
    private static ContentValues describe(File file) {
        File parent = file.getParentFile();
        String relative = root().toURI().relativize(parent.toURI()).getPath();
        String name = file.getName();
        int type = typeOf(name);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("relative_path", relative.endsWith("/") ? relative : relative + "/");
        values.put("media_type", type);
        values.put("mime_type", mimeOf(type, name));
        values.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        values.put("date_modified", file.lastModified() / 1000);
        values.put("_size", file.length());
        values.put("duration", type >= 2 && file.length() > 0 ? probeDuration(file) : 0);
        return values;
    }

    /** Milliseconds of a sound or video file, as ffprobe reads them; 0 when it can't. */
    private static long probeDuration(File file) {
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getAbsolutePath()).redirectErrorStream(true).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
                String line = out.readLine();
                probe.waitFor();
                return line == null ? 0 : Math.round(Double.parseDouble(line.trim()) * 1000);
            }
        } catch (IOException | NumberFormatException | InterruptedException e) {
            return 0;
        }
    }

    /** Brings the rows in step with the disk: new files become rows, changed ones are read again, gone ones leave. */
    private synchronized void scan() {
        Set<String> seen = new HashSet<>();
        List<File> folders = new ArrayList<>();
        folders.add(root());
        while (!folders.isEmpty()) {
            File[] children = folders.remove(folders.size() - 1).listFiles();
            for (File child : children == null ? new File[0] : children) {
                // A folder holding a .nomedia file is scanned like any other, while Android's
                // scanner leaves the media in such a folder out of its collections.
                if (child.isDirectory() && !child.equals(new File(root(), "Android"))) {
                    folders.add(child);
                } else if (child.isFile() && typeOf(child.getName()) != 0) {
                    seen.add(child.getAbsolutePath());
                    refresh(child);
                }
            }
        }
        try (Cursor rows = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (!seen.contains(rows.getString(0))) {
                    db.delete("files", "_data = ?", new String[]{rows.getString(0)});
                }
            }
        }
    }

    private void refresh(File file) {
        String[] path = {file.getAbsolutePath()};
        try (Cursor row = db.query("files", new String[]{"_size", "date_modified"}, "_data = ?", path, null, null, null)) {
            if (!row.moveToFirst()) {
                ContentValues values = describe(file);
                values.put("date_added", file.lastModified() / 1000);
                db.insertOrThrow("files", null, values);
            } else if (row.getLong(0) != file.length() || row.getLong(1) != file.lastModified() / 1000) {
                db.update("files", describe(file), "_data = ?", path);
            }
        }
    }

    /** The rows a Uri and a selection pick: its collection's media type, and its id when it names one. */
    private static String where(Uri uri, String selection) {
        String where = mediaType(uri) == 0 ? null : "media_type = ?";
        where = rowId(uri) < 0 ? where : DatabaseUtils.concatenateWhere(where, "_id = ?");
        return DatabaseUtils.concatenateWhere(where, selection);
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (mediaType(uri) != 0) {
            args.add(String.valueOf(mediaType(uri)));
        }
        if (rowId(uri) >= 0) {
            args.add(String.valueOf(rowId(uri)));
        }
        return DatabaseUtils.appendSelectionArgs(args.toArray(new String[0]), selectionArgs == null ? new String[0] : selectionArgs);
    }

    private static SQLiteQueryBuilder files() {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        return builder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        Cursor cursor = files().query(db, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int type = mediaType(uri);
        File file;
        if (values.containsKey("_data")) {
            file = new File(values.getAsString("_data"));
        } else {
            String relative = values.containsKey("relative_path") ? values.getAsString("relative_path")
                    : type == 1 ? Environment.DIRECTORY_PICTURES : type == 2 ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_MOVIES;
            String name = values.containsKey("_display_name") ? values.getAsString("_display_name")
                    : String.valueOf(System.currentTimeMillis());
            if (typeOf(name) == 0 && values.containsKey("mime_type")) {
                name += "." + extensionOf(values.getAsString("mime_type"));
            }
            File folder = new File(root(), relative);
            file = new File(folder, name);
            // As on Android, a name already taken gets a number.
            for (int n = 1; file.exists(); n++) {
                int dot = name.lastIndexOf('.');
                file = new File(folder, dot < 0 ? name + " (" + n + ")" : name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
            }
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }
        ContentValues row = describe(file);
        row.put("date_added", System.currentTimeMillis() / 1000);
        copyKnown(values, row);
        row.put("_display_name", file.getName());
        long id = db.insertOrThrow("files", null, row);
        Uri inserted = ContentUris.withAppendedId(
                Uri.parse("content://media/external/" + TYPES.get(type == 0 ? typeOf(file.getName()) : type) + "/media"), id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    private static void copyKnown(ContentValues from, ContentValues to) {
        for (String key : from.keySet()) {
            if (COLUMNS.contains(key)) {
                to.put(key, from.getAsString(key));
            }
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        scan();
        int count = 0;
        try (Cursor rows = files().query(db, new String[]{"_id", "_data", "relative_path"}, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, null)) {
            while (rows.moveToNext()) {
                File file = new File(rows.getString(1));
                // A new name or folder moves the file, as on Android.
                String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : file.getName();
                String relative = values.containsKey("relative_path") ? values.getAsString("relative_path") : rows.getString(2);
                File moved = new File(new File(root(), relative), name);
                moved.getParentFile().mkdirs();
                if (!moved.equals(file) && !file.renameTo(moved)) {
                    continue;
                }
                ContentValues row = describe(moved);
                copyKnown(values, row);
                count += db.update("files", row, "_id = ?", new String[]{rows.getString(0)});
            }
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        int count = 0;
        try (Cursor rows = files().query(db, new String[]{"_id", "_data"}, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(1)).delete();
                count += db.delete("files", "_id = ?", new String[]{rows.getString(0)});
            }
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * MediaStore.createDeleteRequest: the rows are kept until the user answers, and the request handed
     * back opens the screen that asks.
     */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable("clip_data");
        // A new request drops the rows of one still waiting, so allowRequest acts only on the
        // last. On Android, each request's own screen answers for its own rows.
        requested.clear();
        for (int i = 0; i < clip.getItemCount(); i++) {
            requested.add(clip.getItemAt(i).getUri());
        }
        Intent ask = new Intent("android.provider.action.DELETE_REQUEST");
        ask.setClipData(clip);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, ask, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allows the last delete request: its rows and files go. */
    public synchronized void allowRequest() {
        for (Uri uri : requested) {
            delete(uri, null, null);
        }
        requested.clear();
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            // A collection Uri without an id gives null here, where Android's provider answers
            // with a directory type such as vnd.android.cursor.dir/image.
            return rowId(uri) >= 0 && row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (rowId(uri) < 0 || !row.moveToFirst()) {
                throw new FileNotFoundException("No media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
