/* Replacement for ffmpeg-kit (not served here): the called members only; each command runs Debian's ffmpeg binary for real. */
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    /** Where each output path handed out for a content Uri is copied once ffmpeg has written it. */
    private static final Map<String, Uri> SAF_OUTPUTS = new ConcurrentHashMap<>();
    private static final Map<String, Context> SAF_CONTEXTS = new ConcurrentHashMap<>();
    /** Async sessions run one at a time, in the order they were handed in. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    private FFmpegKitConfig() {
    }

    /**
     * A file path ffmpeg can write in place of a content Uri; the file is copied into the Uri when
     * the command ends.
     */
    public static String getSafParameterForWrite(Context context, Uri uri) {
        try {
            File file = File.createTempFile("saf_", ".mp4", context.getCacheDir());
            // Only the unique name is kept: ffmpeg will not write over a file that exists.
            file.delete();
            SAF_OUTPUTS.put(file.getAbsolutePath(), uri);
            SAF_CONTEXTS.put(file.getAbsolutePath(), context.getApplicationContext());
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("No room for the output of " + uri, e);
        }
    }

    public static void asyncFFmpegExecute(FFmpegSession session) {
        EXECUTOR.submit(() -> ffmpegExecute(session));
    }

    /** Runs the session's command with the ffmpeg binary and hands the result to its callback. */
    public static void ffmpegExecute(FFmpegSession session) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.binary", "ffmpeg"));
        command.add("-hide_banner");
        command.add("-nostdin");
        for (String argument : session.getArguments()) {
            command.add(argument);
        }
        StringBuilder output = new StringBuilder();
        int code;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    session.log(line);
                }
            }
            code = process.waitFor();
            if (code == 0) {
                copySafOutputs(session.getArguments());
            }
        } catch (Exception e) {
            output.append(e).append('\n');
            code = 1;
        }
        session.complete(code, output.toString());
        if (session.getCompleteCallback() != null) {
            session.getCompleteCallback().apply(session);
        }
    }

    private static void copySafOutputs(String[] arguments) throws java.io.IOException {
        for (String argument : arguments) {
            Uri uri = SAF_OUTPUTS.remove(argument);
            Context context = SAF_CONTEXTS.remove(argument);
            if (uri == null || context == null) {
                continue;
            }
            File file = new File(argument);
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            file.delete();
        }
    }

    /** The media time in ms that an ffmpeg progress line reports, or -1. */
    static long parseTime(String line) {
        Matcher m = TIME.matcher(line);
        if (!m.find()) {
            return -1;
        }
        long hours = Long.parseLong(m.group(1));
        long minutes = Long.parseLong(m.group(2));
        long seconds = Long.parseLong(m.group(3));
        long hundredths = Long.parseLong(m.group(4));
        return ((hours * 60 + minutes) * 60 + seconds) * 1000 + hundredths * 10;
    }
}
