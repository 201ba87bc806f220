package com.core.adslib.sdk.important

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.setAnimZoomForBtnActionNative() {

    val view = this
    // Scales up to 1.2 and back within 700 ms.
    val animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
        duration = 700
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            view.applyAnimatedZoom(it)
        }
        // One repeat means two passes, 1,400 ms, before onAnimationEnd schedules the next cycle.
        // The loop never stops by itself.
        repeatCount = 1
        repeatMode = ValueAnimator.RESTART
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            // cancel() also triggers onAnimationEnd, so a cancelled animator is restarted too.
            override fun onAnimationEnd(animation: Animator) {
                // Delay 1s trước khi lặp lại
                view.postDelayed({ restartAnimator(this@apply) }, 1000)
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }

            override fun onAnimationStart(animation: Animator) {
                // No-op
            }
        })
    }
    animator.start()
}

private fun View.applyAnimatedZoom(animation: ValueAnimator) {
    val scaleFactor = animation.animatedValue as Float
    scaleX = scaleFactor
    scaleY = scaleFactor
}

private fun restartAnimator(animator: ValueAnimator) {
        animator.start()
}
