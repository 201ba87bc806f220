package app.ui.listener

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicOnlineFragment

/**
 * The app's kind (2) hides the music screen's loading once its online page is laid out; target is
 * that MusicOnlineFragment. Kinds 0 and 1 are kept out of the build (LayoutChangeListenerLibraryKinds).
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
