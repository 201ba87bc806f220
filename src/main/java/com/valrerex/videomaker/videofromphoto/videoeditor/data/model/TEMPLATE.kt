/*
 * Defines video templates as enum constants. Each constant supplies a frame, theme music, an
 * ordered effect list, a preview drawable, a time value and an image count. TemplateChill is the
 * only constant. Its frame and effect list are rebuilt on each read, and getTheme ignores its
 * argument.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model

import com.facebook.applinks.b_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask.FinalMaskBitmap.EFFECT
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music

enum class TEMPLATE(val template: String) {

    TemplateChill("Chill") {
        override val frame: Frame
            get() {
                // Each read builds a new Frame marked as a downloaded, free, bundled asset whose
                // thumbnail and original use one path.
                val frame = Frame()
                frame.name = "D0"
                frame.urlThumb = "frame/Default/frame_d0.webp"
                frame.downloaded = true
                frame.free = true
                frame.reward = false
                frame.asset = true
                frame.pro = false
                frame.urlOriginal = "frame/Default/frame_d0.webp"
                return frame
            }

        override val themeMusic: Music
            get() = b_2.n()[0]

        override val theme: List<EFFECT>
            get() =
                listOf(
                    EFFECT.Roll2D_RL,
                    EFFECT.Jalousie_LR,
                    EFFECT.DIAMOND_IN
                )

        // Returns the fixed three-effect list whatever list is passed in, even an empty one.
        override fun getTheme(arrayList: List<EFFECT>): List<EFFECT> {
            return theme
        }

        override val themeDrawable: Int
            get() = R.drawable.ada

        override val time: Int
            get() = 12

        override val numberImage: Int
            get() = 4
    };

    /**
     * Every constant must override all seven abstract members declared below.
     */
    abstract val theme: List<EFFECT>

    abstract val frame: Frame

    abstract val themeDrawable: Int

    abstract fun getTheme(arrayList: List<EFFECT>): List<EFFECT>

    abstract val time: Int

    abstract val themeMusic: Music

    abstract val numberImage: Int

}
