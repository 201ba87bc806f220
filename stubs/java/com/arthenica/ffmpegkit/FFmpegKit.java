/* Replacement for ffmpeg-kit (not served here): the called members only; each command runs Debian's ffmpeg binary for real. */
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
            FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, null, null);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }

    /** Runs the command on the calling thread and returns once ffmpeg has ended. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null, null);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }
}
