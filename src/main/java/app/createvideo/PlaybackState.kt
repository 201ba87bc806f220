package app.createvideo

/** The result callback of a music preparation that needs no answer: the player is only reset. */
enum class PlaybackState : (Boolean) -> Unit {
    IDLE;

    override fun invoke(failed: Boolean) {
    }
}
