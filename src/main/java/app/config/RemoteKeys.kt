package app.config

/** The shared key of the frame catalog's payload encoding. */
object RemoteKeys {
    const val FRAMES_KEY = "videomaker-frames"
}
