package m

/** Told when a thumb of the video slice seek bar moves: both bounds, in ms. */
interface S0_2 {
    fun onThumbsChanged(leftThumb: Int, rightThumb: Int)
}
