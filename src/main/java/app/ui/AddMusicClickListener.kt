/*
 * Handles taps in AddMusicView2, with the mode fixed per listener. Mode 0 selects the tapped
 * Music, modes 1 and 2 forward to the change-music handler, and any other mode toggles sound. Work
 * reaches VideoCreateActivity through the view's action, a ValueHolder. The selection and the
 * sound flag live in the shared CreateVideoState holder.
 */
package app.ui

import app.network.ValueHolder
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddMusicView2
import theme.CreateVideoState

class AddMusicClickListener(target: AddMusicView2, @JvmField val mode: Int) : View.OnClickListener {
    @JvmField
    val dispatcher: AddMusicView2

    init {
        this.dispatcher = target
    }

    override fun onClick(view: View) {
        val bundle = mode
        val adapter = dispatcher
        if (bundle != 0) {
            if (bundle != 1) {
                if (bundle != 2) {
                    val holder = CreateVideoState.holder
                    // The sound flag flips even when action is null; only the analytics event and
                    // the activity call depend on it.
                    val flag = !(holder.get() as CreateVideoState).isSoundOn
                    (holder.get() as CreateVideoState).isSoundOn = flag
                    val factory = adapter.action
                    if (factory != null) {
                        val sink = factory as ValueHolder
                        val extras = android.os.Bundle()
                        val component = sink.target as VideoCreateActivity
                        val buffer = extras
                        FirebaseAnalytics.getInstance(component).logEvent("scr_video_click_mute_music", buffer)
                        component.setMusicMuted(flag)
                    }
                } else {
                    val gate = adapter.action
                    if (gate != null) {
                        (gate as ValueHolder).onChangeMusicClick(view)
                    }
                }
            } else {
                val gate = adapter.action
                if (gate != null) {
                    (gate as ValueHolder).onChangeMusicClick(view)
                }
            }
        } else {
            // The row's tag must be a Music, or the cast throws.
            val tag = view.getTag() as Music
            val entity = tag
            val selection = entity
            val identifier = selection.idMusic
            val guard = CreateVideoState.holder
            val state = guard.get() as CreateVideoState
            val reference = state.music
            // Tapping the music that is already selected does nothing; a null current selection
            // counts as different.
            if (identifier != reference?.idMusic) {
                val source = adapter.action
                if (source != null) {
                    val callback = source as ValueHolder
                    val isFlagged = selection.isMusicRaw
                    val owner = callback.target as VideoCreateActivity
                    // Raw music is copied to a file before it becomes the selection.
                    if (isFlagged) {
                        owner.copyRawMusicToFile(selection)
                    }
                    (guard.get() as CreateVideoState).music = selection
                    (guard.get() as CreateVideoState).isSoundOn = true
                    owner.setMusicMuted(true)
                    owner.updateMusicUi()
                    owner.imageIndex = 0
                    owner.prepareMusic(selection)
                    val playback = owner.progressRunnable
                    val messenger = owner.handler
                    // Queued progress callbacks are dropped before the image index resets to 0 and
                    // playback restarts.
                    messenger.removeCallbacks(playback)
                    (playback.target as VideoCreateActivity).imageIndex = 0
                    playback.startPlayback()
                }
                // The list refreshes for any new selection, even when no action is set.
                adapter.adapterMusicDefault.notifyDataSetChanged()
            }
        }
    }
}
