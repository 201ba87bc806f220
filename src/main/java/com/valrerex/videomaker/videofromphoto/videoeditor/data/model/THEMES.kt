/*
 * Pairs a display title with an ordered list of effects for each theme; every theme reports the
 * same placeholder drawable.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask.FinalMaskBitmap.EFFECT

/** The transition themes of a slideshow: the effects used in turn between two photos. */
enum class THEMES(private val title: String, val theme: List<EFFECT>) {
    LEAF("Leaf", listOf(EFFECT.Roll2D_RL, EFFECT.Jalousie_LR, EFFECT.DIAMOND_IN, EFFECT.Roll2D_TB)),
    CUBE("Cube", listOf(EFFECT.Whole3D_RL, EFFECT.Whole3D_BT, EFFECT.Whole3D_LR, EFFECT.Whole3D_TB)),
    SPLIT("Split", listOf(EFFECT.SepartConbine_LR, EFFECT.SepartConbine_TB, EFFECT.SepartConbine_RL, EFFECT.SepartConbine_BT)),
    TURN("Turn", listOf(EFFECT.RollInTurn_LR, EFFECT.RollInTurn_BT, EFFECT.RollInTurn_RL, EFFECT.RollInTurn_TB)),
    /**
     * BLINDS holds two effects where the others hold four, so code walking a theme's list must use
     * its size.
     */
    BLINDS("Blinds", listOf(EFFECT.Jalousie_LR, EFFECT.Jalousie_BT));

    val themeDrawable: Int
        get() = R.drawable.theme_placeholder

    /**
     * Gives the title, such as "Leaf", not the constant's name "LEAF".
     */
    fun getName(): String = title
}
