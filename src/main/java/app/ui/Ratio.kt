package app.ui

/** The video's aspect ratio, width to height, e.g. Ratio(16, 9). */
data class Ratio(val width: Int, val height: Int)
