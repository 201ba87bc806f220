package playback

import app.createvideo.PlaybackState
import app.network.ConnectivityListener
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.internal.ads.SE
import com.google.android.gms.internal.ads.UE
import com.google.android.gms.internal.ads.Ut
import com.google.android.gms.internal.ads.ik
import com.google.android.gms.internal.ads.pl
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

import app.util.ExifRotator
import logging.DebugLog
import theme.CreateVideoState
import util.EmptyCharArrays
import loading.LoadTask
import connectivity.ConnectivityMonitor
import measurement.MeasurementApp
import measurement.AppEventSender

/**
 * Shared runnable; [type] selects what [run] does with [target], and [playing]
 * is the flag that behaviour reads or updates.
 */
class PlaybackRunnable : Runnable {
    @JvmField
    val type: Int
    @JvmField
    val target: Any
    @JvmField
    var playing: Boolean = false


    /**
     * playing starts false with this constructor.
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

    fun showPlayButton() {
        val host = target
        val kind = type
        // Setting playing to true stops the type 2 and 3 tick loop in run(); type 2 targets
        // VideoCreateActivity, every other type the template activity.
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
                // Cleared before the first post, so the tick keeps rescheduling itself.
                playing = false
                val activity = target as VideoCreateActivity
                if (activity.isMusicEnabled) {
                    val mp = activity.mediaPlayer
                    // Seeks and starts only when the player is idle, so a running track is not
                    // jumped back to seekPosition.
                    if (mp != null && !mp.isPlaying) {
                        activity.mediaPlayer!!.seekTo(activity.seekPosition)
                        activity.mediaPlayer!!.start()
                    }
                }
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
                if (activity.isMusicEnabled) {
                    val mp = activity.mediaPlayer
                    if (mp != null && !mp.isPlaying) {
                        activity.mediaPlayer!!.seekTo(activity.seekPosition)
                        activity.mediaPlayer!!.start()
                    }
                }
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
        }
    }


    /**
     * showPlayButton() casts by type, so this needs a type other than 2 to match the cast to the
     * template activity below.
     */
    fun resetPlayback() {
        showPlayButton()
        val activity = target as VideoCreateByTemplateActivity
        activity.imageIndex = 0
        val mp = activity.mediaPlayer
        mp?.stop()
        activity.tvTime.text = ExifRotator.formatTime(0)
        activity.prepareMusic(null, PlaybackState.IDLE)
        // imageIndex was reset to 0 above, so the seek bar returns to the start.
        activity.seekBar.progress = activity.imageIndex
    }


    /**
     * Needs type 2: showPlayButton() and the cast below both expect VideoCreateActivity.
     */
    fun stopPlayback(clearMusic: Boolean) {
        showPlayButton()
        val activity = target as VideoCreateActivity
        activity.imageIndex = 0
        val mp = activity.mediaPlayer
        mp?.stop()
        activity.tvTime.text = ExifRotator.formatTime(0)
        // Music is cleared only on request; otherwise the track stays loaded after stop().
        if (clearMusic) {
            activity.prepareMusic(null)
        }
        activity.seekBar.progress = activity.imageIndex
    }

    override fun run() {
        val target = target
        // type picks the branch: 0 connectivity, 2 and 3 the slideshow tick for each activity, 4
        // and 5 the progress bar, and any value above 7 the data-collection default.
        when (type) {
            0 -> {
                val target = target as ConnectivityListener
                // Asserts the main thread before touching monitor state.
                EmptyCharArrays.assertMainThread()
                val target2 = target.target as ConnectivityMonitor
                val wasConnected = target2.isConnected
                // The new value is stored before the callback runs, so the listener sees it; the
                // callback fires only when the state actually flips.
                target2.isConnected = playing
                if (wasConnected != playing) {
                    (target2.listener as ConnectivityChangeCallback).onConnectivityChanged(playing)
                }
            }
            1 -> {
                playing = false
                AspectRatioFrameLayout.r
                target as AspectRatioFrameLayout
            }
            2 -> {
                val activity = target as VideoCreateActivity
                activity.advanceSlideshow()
                // playing works as a stop flag: while false the tick reposts itself after
                // calculateDelay(), and once true the loop ends after the current advance.
                if (!playing) {
                    activity.handler.postDelayed(
                        activity.progressRunnable,
                        (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                    )
                }
            }
            3 -> {
                val activity = target as VideoCreateByTemplateActivity
                activity.advanceSlideshow()
                if (!playing) {
                    activity.handler.postDelayed(
                        activity.progressRunnable,
                        (CreateVideoState.holder.get() as CreateVideoState).calculateDelay().toLong(),
                    )
                }
            }
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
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
            6 -> {
                val adViewPlayback = target as ik
                val transformationMatrix = adViewPlayback.t!!.zzf()
                adViewPlayback.k!!.l(
                    null,
                    transformationMatrix,
                    adViewPlayback.t!!.zzl(),
                    adViewPlayback.t!!.zzm(),
                    playing,
                    adViewPlayback.j(),
                    0,
                )
            }
            7 -> {
                Ut.a
                val holder = (target as pl).q as UE
                val state = holder.f
                // Sends the event only on a change, so repeated posts with the same value notify
                // nobody.
                if (state.M != playing) {
                    state.M = playing
                    val event = SE(playing)
                    val listeners = state.k
                    listeners.c(23, event)
                    listeners.b()
                }
            }
            else -> {
                // Read before the default is overwritten below, so the warning check compares the
                // status before and after the change.
                val wasEnabled = ((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled()
                // A null default counts as false, so a first call with false still logs "already
                // set".
                val previousDefault = ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled != null &&
                    ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled!!

                ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled = playing
                if (previousDefault == playing) {
                    val logger = ((target as AppEventSender).owner as MeasurementApp).logger
                    MeasurementApp.checkInitialized(logger)
                    logger.debugLog.logValue(
                        playing,
                        "Default data collection state already set to",
                    )
                }
                // Warns when the effective status did not move or when it still disagrees with the
                // new default.
                if (((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled() == wasEnabled ||
                    ((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled() !=
                    (((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled != null &&
                        ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled!!)
                ) {
                    val logger = ((target as AppEventSender).owner as MeasurementApp).logger
                    MeasurementApp.checkInitialized(logger)
                    logger.warningLog.logValues(
                        playing,
                        wasEnabled,
                        "Default data collection is different than actual status",
                    )
                }
                (target as AppEventSender).applyDataCollectionSetting()
            }
        }
    }
}
