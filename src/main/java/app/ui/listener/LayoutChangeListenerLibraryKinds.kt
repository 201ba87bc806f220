// Out of the build (see README): the kinds of LayoutChangeListener that are copies of library internals
// (Material's bottom app bar behaviour and badge anchoring on a navigation item). They reach into
// private members of that library and nothing in the app constructs these kinds; the app's own kind
// stays in LayoutChangeListener.kt.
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
        }
    }
}
