/*
 * Drives slideshow preview playback for two editor screens and shows or hides a loading
 * ProgressBar, with the integer type choosing the behaviour. startPlayback clears playing, resumes
 * music from the activity's seek position when audio is enabled, hides the play overlay and posts
 * the activity's tick runnable after the delay from the shared CreateVideoState. run then advances
 * the slideshow or updates progress, and posts again only while this object's playing flag is
 * false. showPlayButton sets the flag, pauses music and shows the overlay; resetPlayback and
 * stopPlayback call it and then rewind to the first item.
 */
package playback

import app.createvideo.PlaybackState
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

import app.util.ExifRotator
import logging.DebugLog
import theme.CreateVideoState
import app.loading.LoadTask

/**
 * Shared runnable; [type] selects what [run] does with [target], and [playing]
 * is the flag that behaviour reads or updates.
 */
class PlaybackRunnable : Runnable {
    /**
     * Only 2, 3, 4 and 5 have behaviour in run; every other value makes run do nothing.
     */
    @JvmField
    val type: Int
    @JvmField
    val target: Any
    /**
     * Despite its name, for types 2 and 3 true means paused: showPlayButton sets it, startPlayback
     * clears it, and run posts the next tick only while it is false.
     */
    @JvmField
    var playing: Boolean = false


    /**
     * This form leaves playing false, and the callback becomes target, so it must be the activity
     * class that type expects.
     */
    constructor(callback: KeyEvent.Callback, type: Int) {
        this.type = type
        target = callback
    }

    constructor(target: Any, playing: Boolean, type: Int) {
        this.type = type
        this.target = target
        this.playing = playing
    }

    /**
     * Any type other than 2 takes the template branch, so target must be a
     * VideoCreateByTemplateActivity for every other type.
     */
    fun showPlayButton() {
        val host = target
        val kind = type
        playing = true
        when (kind) {
            2 -> {
                val activity = host as VideoCreateActivity
                activity.pauseMusic()
                activity.imagePlayPause.visibility = View.VISIBLE
            }
            else -> {
                val activity = host as VideoCreateByTemplateActivity
                activity.pauseMusic()
                activity.imagePlayPause.visibility = View.VISIBLE
            }
        }
    }

    fun startPlayback() {
        when (type) {
            2 -> {
                playing = false
                val activity = target as VideoCreateActivity
                if (activity.isMusicEnabled) {
                    val mp = activity.mediaPlayer
                    if (mp != null && !mp.isPlaying) {
                        // Seeking before start resumes audio at seekPosition; the isPlaying check
                        // keeps an already running player from being moved back.
                        activity.mediaPlayer!!.seekTo(activity.seekPosition)
                        activity.mediaPlayer!!.start()
                    }
                }
                // The first tick comes after one full delay, not at once, and the delay is read
                // again from the shared state on every post.
                activity.handler.postDelayed(
                    activity.progressRunnable,
                    (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                )
                DebugLog.log(
                    "calculatorDelay2",
                    (CreateVideoState.holder.get() as CreateVideoState).calculateDelay(),
                )
                activity.imagePlayPause.visibility = View.INVISIBLE
            }
            else -> {
                playing = false
                val activity = target as VideoCreateByTemplateActivity
                if (activity.isAudioOn) {
                    val mp = activity.mediaPlayer
                    if (mp != null && !mp.isPlaying) {
                        activity.mediaPlayer!!.seekTo(activity.seekPosition)
                        activity.mediaPlayer!!.start()
                    }
                }
                activity.handler.postDelayed(
                    activity.playbackRunnable,
                    (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                )
                DebugLog.log(
                    "calculatorDelay2",
                    (CreateVideoState.holder.get() as CreateVideoState).calculateDelay(),
                )
                activity.imagePlayPause.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Casts target to the template activity whatever type holds; showPlayButton runs first so
     * playing is true before the index is set to 0.
     */
    fun resetPlayback() {
        showPlayButton()
        val activity = target as VideoCreateByTemplateActivity
        activity.currentIndex = 0
        val mp = activity.mediaPlayer
        mp?.stop()
        // Shows the time for position 0, matching the rewind to the first item.
        activity.tvTime.text = ExifRotator.formatTime(0)
        activity.playMusic(null, PlaybackState.IDLE)
        // currentIndex was reset to 0 above, so the seek bar returns to the start.
        activity.seekBar.progress = activity.currentIndex
    }


    /**
     * Same rewind for VideoCreateActivity; prepareMusic(null) runs only when clearMusic is true.
     */
    fun stopPlayback(clearMusic: Boolean) {
        showPlayButton()
        val activity = target as VideoCreateActivity
        activity.imageIndex = 0
        val mp = activity.mediaPlayer
        mp?.stop()
        activity.tvTime.text = ExifRotator.formatTime(0)
        if (clearMusic) {
            activity.prepareMusic(null)
        }
        activity.seekBar.progress = activity.imageIndex
    }

    /**
     * Each tick does one step and then posts the activity's runnable again unless playing has been
     * set since startPlayback.
     */
    override fun run() {
        val target = target
        when (type) {
            2 -> {
                val activity = target as VideoCreateActivity
                activity.advanceSlideshow()
                // Example: after startPlayback, playing is false, so each tick posts the next one;
                // once showPlayButton sets it to true, the next tick advances one step and posts
                // nothing more.
                if (!playing) {
                    activity.handler.postDelayed(
                        activity.progressRunnable,
                        (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                    )
                }
            }
            3 -> {
                val activity = target as VideoCreateByTemplateActivity
                activity.updateSeekProgress()
                if (!playing) {
                    activity.handler.postDelayed(
                        activity.playbackRunnable,
                        (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                    )
                }
            }
            // Types 4 and 5 behave the same: playing true shows the LoadTask's progress bar, and
            // false sets it GONE so it takes no layout space.
            4 -> if (playing) {
                ((target as LoadTask).progressView as ProgressBar).visibility = View.VISIBLE
            } else {
                ((target as LoadTask).progressView as ProgressBar).visibility = View.GONE
            }
            5 -> if (playing) {
                ((target as LoadTask).progressView as ProgressBar).visibility = View.VISIBLE
            } else {
                ((target as LoadTask).progressView as ProgressBar).visibility = View.GONE
            }
            else -> {}
        }
    }
}
