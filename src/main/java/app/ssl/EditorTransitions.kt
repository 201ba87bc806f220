package app.ssl

/** Values one editing screen hands to the next; the crop screen records its video's duration. */
object EditorTransitions {
    /** The duration last recorded, in ms. */
    var videoDuration = 0
        private set

    @JvmStatic
    fun setDuration(durationMs: Int) {
        videoDuration = durationMs
    }
}
