/*
 * Receives activity results for the music flow, with the handling chosen by the action value.
 * Actions 0 and 1 show a caching dialog and pass a UI updater to clearCacheAndRun; action 1 does
 * this only on a successful result. Any other action reads the chosen Music from the result and
 * moves it to the top of the default music list. It then stores the music in the shared state,
 * restarts preview playback from the first image and opens the music panel.
 */
package app.createvideo

import android.content.Intent
import theme.CreateVideoState
import app.ui.FrameActionListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MusicResultHandler(
    val activity: VideoCreateActivity,
    private val action: Int
) : ActivityResultCallback<ActivityResult>,
    FrameActionListener {
    override fun onActivityResult(input: ActivityResult) {
        val result = input
        when (action) {
            0 -> {
                activity.showLoadingWithTitle(activity.getString(R.string.loop_caching))
                // Updater 4 falls to the fallback branch, which refreshes the UI without resetting
                // imageIndex.
                activity.clearCacheAndRun(CreateActivityUiUpdater(activity, 4))
            }

            1 -> {
                // -1 is Activity.RESULT_OK, so a cancelled result does nothing.
                if (result.resultCode == -1) {
                    activity.showLoadingWithTitle(activity.getString(R.string.loop_caching))
                    activity.clearCacheAndRun(CreateActivityUiUpdater(activity, 0))
                }
            }

            else -> {
                val intent: Intent? = result.data
                if (intent != null && result.resultCode == -1) {
                    val parcelableExtra = intent.getParcelableExtra<Music?>("key_music_selected")
                    if (parcelableExtra != null) {
                        val addMusicView = activity.addMusicView
                        val adapter = addMusicView.adapterMusicDefault
                        val items = adapter.items as MutableList<Any?>
                        // The last matching entry is moved to the top, otherwise the new music is inserted there
                        val indexOfLast = items.indexOfLast {
                            (it as Music).idMusic == parcelableExtra.idMusic
                        }
                        // A match is swapped with the first entry rather than shifted. For
                        // example, [A, B, C] with a match on C becomes [C, B, A].
                        if (indexOfLast != -1) {
                            val selected = items[indexOfLast]
                            items[indexOfLast] = items[0]
                            items[0] = selected
                        } else {
                            items.add(0, parcelableExtra)
                        }

                        // The state is updated after the list, so it holds the new music and marks
                        // it changed for later steps.
                        adapter.notifyDataSetChanged()
                        CreateVideoState.holder.get().apply {
                            music = parcelableExtra
                            isMusicChanged = true
                        }

                        activity.setMusicMuted(true)

                        activity.updateMusicUi()
                        activity.imageIndex = 0
                        activity.prepareMusic(parcelableExtra)
                        // Pending runs of progressRunnable are removed before its target index is
                        // reset and playback starts again from image 0.
                        val handler = activity.handler
                        val progressRunnable = activity.progressRunnable
                        handler.removeCallbacks(progressRunnable)
                        (progressRunnable.target as VideoCreateActivity).imageIndex = 0
                        progressRunnable.startPlayback()

                        com.facebook.appevents.l_2.Q(activity.btnMusic, R.color.blue_toggle)

                        // Hides the other editing panels so only the music panel stays visible.
                        activity.addAnimationView.hide()
                        activity.addFrameView.hide()
                        activity.durationView.hide()
                        activity.addMusicView.show()
                    }
                }
            }
        }
    }
}
