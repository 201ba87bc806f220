/*
 * One click listener covers several screens: `identifier` chooses the action and decides which
 * activity type `activity` is cast to. Identifier 0 opens the purchase screen, 1 resets the splash
 * editor to its eraser tool, 2 passes an adapter click on to a music-group handler, and 3 to 5
 * close or back out of screens. Identifier 6 and every other value show a download ad. The casts
 * are unchecked, so the pairing of identifier and activity set at construction must match, or the
 * click throws ClassCastException. The clicked view itself is never read.
 */
package app.main

import androidx.core.content.ContextCompat

import android.content.Intent
import android.view.View
import app.adapters.MultiTypeAdapter
import app.music.MusicSelection
import com.belroto.photoeditor.layout.SplashLayout
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.policy.PolicyActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings.SettingsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity

class ClickHandler(
    val activity: Any,
    val identifier: Int

) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (identifier) {
            0 -> {
                val mainRef: MainActivity = this.activity as MainActivity
                mainRef.startActivity(Intent(mainRef, IAPActivity::class.java))
            }

            1 -> {
                val splashRef = activity as SplashLayout

                // The eraser icon and label take one color while the blur and block ones take
                // another, which marks eraser as the active tool.
                splashRef.eraserIcon.setColorFilter(ContextCompat.getColor(splashRef, R.color.color_E7D906))
                splashRef.blurIcon.setColorFilter(ContextCompat.getColor(splashRef, R.color.color_D6D6D6))
                splashRef.blockIcon.setColorFilter(ContextCompat.getColor(splashRef, R.color.color_D6D6D6))
                splashRef.eraserText.setTextColor(ContextCompat.getColor(splashRef, R.color.color_E7D906))
                splashRef.noBlurText.setTextColor(ContextCompat.getColor(splashRef, R.color.color_D6D6D6))
                splashRef.lusterText.setTextColor(ContextCompat.getColor(splashRef, R.color.color_D6D6D6))
                splashRef.rlEditTools.setVisibility(View.VISIBLE)
                // `coloredBitmap` and `originalBitmap` live on SplashLayout's companion, so this
                // replacement is shared by every user of those fields.
                SplashLayout.coloredBitmap = SplashLayout.toGrayscale(SplashLayout.originalBitmap)
                // The order matters: the scale must be 1.0 before `updateMatrix`, and `loadBitmap`
                // and `refresh` come last so the view draws the new bitmap with the reset matrix.
                SplashLayout.splashEditor.reset()
                val splashView = SplashLayout.splashEditor
                splashView.currentScale = 1.0f
                splashView.updateMatrix()
                SplashLayout.splashEditor.loadBitmap()
                SplashLayout.splashEditor.refresh()
                // Clearing the history after the reset means undo cannot step back past this
                // point.
                SplashLayout.history.clear()
            }

            2 -> {
                val mgAdapter = activity as MultiTypeAdapter

                // A null `items` does nothing, and any non-null value that is not a
                // MusicGroupClickHandler throws when it is cast below.
                val caller = mgAdapter.items as MusicSelection?
                if (caller != null) {
                    (caller as MusicGroupClickHandler).openMusicGroup(
                        mgAdapter.source as MusicGroup,
                        mgAdapter.selectedPosition
                    )
                }
            }

            // Identifiers 3 to 5 only leave the current screen, either by finishing it or by
            // acting as a back press.
            3 -> {
                (this.activity as MusicActivity).finish()
            }

            4 -> {
                (this.activity as PolicyActivity).onBackPressed()
            }

            5 -> {
                (this.activity as SettingsActivity).onBackPressed()
            }

            6 -> {
                (this.activity as FontDetailsActivity).showDownloadAd()
            }

            else -> {
                (this.activity as FrameDetailsActivity).showDownloadAd()
            }
        }
    }
}
