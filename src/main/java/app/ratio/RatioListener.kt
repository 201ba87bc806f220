package app.ratio

import app.ui.Ratio

/** Told the video ratio the user picked. */
interface RatioListener {
    fun applyRatio(ratio: Ratio)
}
