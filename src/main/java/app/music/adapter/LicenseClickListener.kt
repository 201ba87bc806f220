/*
 * Routes clicks on a music row's buttons to the adapter's host tab. The two-argument constructor
 * gives a listener that opens a license dialog for the track, and the three-argument one gives a
 * listener that applies the track. The constructor used fixes mode, which onClick reads to pick
 * the action. Both actions do nothing while the adapter has no host.
 */
package app.music.adapter

import android.os.Bundle
import android.view.View

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.dialog.DialogLicense

class LicenseClickListener : View.OnClickListener {
    private val music: Music
    private val adapter: MusicListAdapter
    private val mode: Int

    constructor(
        adapter: MusicListAdapter, music: Music
    ) {
        this.adapter = adapter
        this.music = music
        mode = 0
    }

    constructor(adapter: MusicListAdapter, music: Music, position: Int) {
        this.adapter = adapter
        this.music = music
        mode = 1
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val host = adapter.host as TabMusicOnline?
                if (host != null) {

                    val dialog = DialogLicense()
                    val bundle = Bundle()
                    // The track goes in as a Parcelable fragment argument, so the dialog can read
                    // it again after it is recreated.
                    bundle.putParcelable("KEY_LICENSE", music)
                    dialog.setArguments(bundle)
                    // Using the host's child fragment manager ties the dialog to the tab's
                    // lifetime.
                    dialog.show(host.childFragmentManager, "DialogLicense")
                }
            }

            1 -> {
                val host = adapter.host as TabMusicOnline?
                if (host != null) {
                    host.onMusicApply(music)
                }
            }
        }
    }
}
