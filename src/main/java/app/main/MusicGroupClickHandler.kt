/*
 * Opens a music group chosen on the main screen. It first logs an analytics event named after the
 * group's album, then sends premium users straight to MusicActivity. Other users go through
 * `showInterstitialThen` with a FunctionCallback that carries the same position.
 */
package app.main

import android.content.Intent
import android.os.Bundle
import app.music.MusicSelection
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity

class MusicGroupClickHandler(val activity: MainActivity) : MusicSelection {
    override fun openMusicGroup(musicGroup: MusicGroup, groupPosition: Int) {
        // For an album named "Pop" the event is "scr_main_cate_music_Pop", and it is logged with
        // an empty bundle.
        val string =
            "scr_main_cate_music_" + musicGroup.albumName
        val bundle3 = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity)
        firebaseAnalytics.logEvent(string, bundle3)
        if (this.activity.isPremium) {
            val intent = Intent(this.activity, MusicActivity::class.java)
            // The activity is told it was opened from the main screen and which group position was
            // chosen.
            intent.putExtra("EXTRA_FROM_MAIN", true)
            intent.putExtra("POSITION_MUSIC", groupPosition)
            this.activity.startActivity(intent)
        } else {
            this.activity.showInterstitialThen(
                FunctionCallback(
                    activity,
                    groupPosition
                )
            )
        }
    }
}
