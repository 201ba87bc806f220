package app.main

import android.content.Intent
import android.view.MenuItem
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity
import intents.b_2
import m.S0_2
import W5.p

class MainMenuListener(val mainActivity: MainActivity) : b_2<Map<String, Boolean>>, S0_2, p {
    /**
     * Opens the selected screen only if every requested permission was granted; an empty result
     * map counts as all granted.
     */
    override fun e(listPer: Map<String, Boolean>) {
        val map =
            listPer
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                if (!value) {
                    return
                }
            }
        }
        mainActivity.openSelectedScreen()
    }

    /**
     * Every menu item reports the click as consumed, including items with no handling.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.itm_pro_main -> {
                val intent = Intent(mainActivity, ShopActivity::class.java)
                // Tells ShopActivity it was opened from this menu item.
                intent.putExtra("TAG_DATA", true)
                mainActivity.startActivity(intent)
                return true
            }

            else -> {
                return true
            }
        }
    }
}
