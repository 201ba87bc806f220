/* Replacement for ffmpeg-kit (not served here): the called members only; each command runs Debian's ffmpeg binary for real. */
package com.arthenica.ffmpegkit;

public class FFmpegSession implements Session {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private volatile ReturnCode returnCode;
    /**
     * Stays empty until complete runs, whereas ffmpeg-kit's getOutput joins the log lines already
     * received.
     */
    private volatile String output = "";

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    @Override
    public String[] getArguments() {
        return arguments;
    }

    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    @Override
    public String getOutput() {
        return output;
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    void complete(int code, String output) {
        this.output = output;
        this.returnCode = new ReturnCode(code);
    }

    void log(String line) {
        if (logCallback != null) {
            logCallback.apply(line);
        }
        if (statisticsCallback != null) {
            long time = FFmpegKitConfig.parseTime(line);
            if (time >= 0) {
                statisticsCallback.apply(time);
            }
        }
    }
}
