package app.ui.listener

import android.graphics.Rect
import android.view.View
import com.google.android.material.bottomappbar.BottomAppBar
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicOnlineFragment
import widget.IconItemView

/**
 * kind decides what target is cast to: 0 a BottomAppBar.Behavior, 1 an IconItemView, anything else
 * a MusicOnlineFragment. A mismatched pair throws ClassCastException.
 */
class LayoutChangeListener (val target: Any, val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                (target as BottomAppBar.Behavior).javaClass
                throw NullPointerException()
            }

            1 -> {
                // 0 is View.VISIBLE. A hidden or gone icon leaves the drawable's bounds and anchor
                // unchanged.
                if ((this.target as IconItemView).iconView.visibility == 0) {
                    val drawable = target.anchoredDrawable
                    if (drawable != null) {
                        val rect = Rect()
                        val view = target.iconView
                        view.getDrawingRect(rect)
                        drawable.setBounds(rect)
                        drawable.updateAnchor(view, null)
                    }
                }
            }

            else -> {
                // Removed first, so the ads are hidden on one layout pass only. requireActivity
                // throws if the fragment is not attached.
                v.removeOnLayoutChangeListener(this)
                val activity = (target as MusicOnlineFragment).requireActivity() as MusicActivity
                activity.hideLoadingAds()
            }
        }

    }
}
