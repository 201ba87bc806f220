package app.ui

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES

/** Told which transition theme was picked, and its place in the list. */
interface AnimationActionListener {
    fun clickItemTheme(theme: THEMES, index: Int)
}
