/* Replacement for ffmpeg-kit (not served here): the called members only; each command runs Debian's ffmpeg binary for real. */
package com.arthenica.ffmpegkit;

public interface Session {
    String[] getArguments();

    ReturnCode getReturnCode();

    String getOutput();
}
