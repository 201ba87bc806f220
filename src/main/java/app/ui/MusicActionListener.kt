package app.ui

/** The create screen's answers to the music panel: play or pause the preview, and the music's trimmed bounds (ms). */
interface MusicActionListener {
    fun onPlay()

    fun onStartTrimClick(number: Float)

    fun onEndTrimClick(number: Float)
}
