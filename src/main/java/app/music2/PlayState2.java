/*
 * Download and playback states a music item can be in.
 */
package app.music2;

public enum PlayState2 {
    NOT_DOWNLOAD,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
    DOWNLOADING,
    PLAYING,
    PAUSE,
    STOP,
    PREPARE

}
