package app.config;

/** Names shared across the app. */
public final class AppConstants {
    public static final String NAME = "VideoMaker";

    private AppConstants() {
    }
}
