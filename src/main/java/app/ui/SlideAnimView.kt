/*
 * Base custom view that slides itself in and out with preloaded slide animations, and takes clicks
 * itself so taps do not reach views behind it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseCustomView
import app.listeners.EmptyClickListener

abstract class SlideAnimView(context: Context, attrs: AttributeSet) : BaseCustomView(context, attrs) {
    lateinit var animSlideDown: Animation
    lateinit var animSlideUp: Animation

    init {
        this.animSlideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down)
        this.animSlideUp = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.slide_up
        )
    }

    fun hide() {
        // Acts only when VISIBLE (0); an INVISIBLE view is left alone by both hide and show.
        if (getVisibility() == 0) {
            setVisibility(8)
            startAnimation(this.animSlideDown)
        }
    }

    override fun initView() {
        setOnClickListener(EmptyClickListener())
    }

    fun show() {
        // Acts only when GONE (8), so repeated calls do not restart the animation.
        if (getVisibility() == 8) {
            setVisibility(0)
            startAnimation(this.animSlideUp)
        }
    }
}
