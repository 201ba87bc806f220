package listeners

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity

/** The language screen's buttons: kinds 0 to 4 are its Done buttons, 5 its Back button. */
class ClickListener(private val activity: LanguageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.saveLanguageAndNavigate()
        }
    }
}
