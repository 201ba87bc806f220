/*
 * Handles three kinds of input for MainActivity: the result of a multiple-permission request,
 * toolbar menu clicks and navigation drawer selections. A permission result opens the selected
 * screen only when no requested permission was refused. The toolbar's pro item opens the shop, and
 * drawer items start screens or show a dialog. Both menu handlers report every event as handled.
 */
package app.main

import android.content.Intent
import android.view.MenuItem
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language.ChangeLanguageDialogFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.policy.PolicyActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings.SettingsActivity

class MainMenuListener(val mainActivity: MainActivity) : ActivityResultCallback<Map<String, Boolean>>,
    Toolbar.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    override fun onActivityResult(listPer: Map<String, Boolean>) {
        val map =
            listPer
        // An empty map skips the loop and counts as granted. One false value returns early, so
        // {camera: true, storage: false} opens nothing.
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                if (!value) {
                    return
                }
            }
        }
        mainActivity.openSelectedScreen()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.itm_pro_main -> {
                val intent = Intent(mainActivity, ShopActivity::class.java)
                // This toolbar path launches ShopActivity with TAG_DATA set to true.
                intent.putExtra("TAG_DATA", true)
                mainActivity.startActivity(intent)
                return true
            }

            else -> {
                // Unknown toolbar items are also reported as consumed.
                return true
            }
        }
    }

    /** The drawer's items: settings, privacy policy and the app's language. */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.nav_settings -> mainActivity.startActivity(Intent(mainActivity, SettingsActivity::class.java))
            R.id.nav_policy -> mainActivity.startActivity(Intent(mainActivity, PolicyActivity::class.java))
            R.id.nav_language -> ChangeLanguageDialogFragment().show(mainActivity.supportFragmentManager, "language")
        }
        // Returning true, even for ids not matched above, tells the NavigationView to show the
        // item as selected.
        return true
    }
}
