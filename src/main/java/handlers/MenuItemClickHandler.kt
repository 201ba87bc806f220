/*
 * Handles the share screen's toolbar menu: only the Home item is consumed, opening the main screen
 * and closing this one; any other item returns false and stays unhandled here.
 */
package handlers

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity

/** Toolbar menu clicks; kind 19 is the share screen, whose Home item goes back to Home. */
class MenuItemClickHandler(private val activity: VideoShareActivity, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_home) {
            return false
        }
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP plus SINGLE_TOP reuses an existing main screen and pops the screens above it
        // rather than stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
        return true
    }
}
