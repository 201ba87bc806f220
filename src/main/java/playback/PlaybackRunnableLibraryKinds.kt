// Out of the build (see README): the kinds of PlaybackRunnable that are copies of library internals
// (Glide connectivity monitor, player aspect-ratio layout, ad video playback, ads player state,
// measurement data-collection default). They reach into private members of those libraries and nothing
// in the app constructs these kinds; the app's own kinds (2 to 5) stay in PlaybackRunnable.kt.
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
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run() {
        // The kind picks the behaviour; 0, 1, 6 and 7 have their own branches and every other kind
        // falls to else.
        when (kind) {
            0 -> {
                val target = target as ConnectivityListener
                // The thread check comes before the connectivity flag is read or written.
                EmptyCharArrays.assertMainThread()
                val target2 = target.target as ConnectivityMonitor
                // The old value is kept so the listener hears only a change: with isConnected true
                // and playing true the flag is rewritten and nothing is called, while false and
                // true calls onConnectivityChanged(true).
                val wasConnected = target2.isConnected
                target2.isConnected = playing
                if (wasConnected != playing) {
                    (target2.listener as ConnectivityChangeCallback).onConnectivityChanged(playing)
                }
            }
            1 -> {
                // This kind writes false to the shared flag whatever its earlier value.
                playing = false
                AspectRatioFrameLayout.r
                target as AspectRatioFrameLayout
            }
            6 -> {
                val adViewPlayback = target as ik
                // Each !! throws NullPointerException when t or k is null, so this branch never
                // calls l with a missing member.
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
                // Only a change is stored and announced: when M already equals playing nothing
                // happens, otherwise M is updated first and then SE(playing) is handed to c with
                // 23 before b is called.
                if (state.M != playing) {
                    state.M = playing
                    val event = SE(playing)
                    val listeners = state.k
                    listeners.c(23, event)
                    listeners.b()
                }
            }
            else -> {
                // The effective status is read before the default is written so the check below
                // can tell whether the write changed it.
                val wasEnabled = ((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled()
                // A null default reads as false, so null and false count as the same previous
                // value.
                val previousDefault = ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled != null &&
                    ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled!!

                ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled = playing
                // Example: previous default true and playing true logs the already-set debug line;
                // the new default was still written just above.
                if (previousDefault == playing) {
                    val logger = ((target as AppEventSender).owner as MeasurementApp).logger
                    MeasurementApp.checkInitialized(logger)
                    logger.debugLog.logValue(
                        playing,
                        "Default data collection state already set to",
                    )
                }
                // Warns when the effective status stayed the same or disagrees with the default
                // just written; e.g. wasEnabled false, playing true and isDataCollectionEnabled
                // still false meets the first test, so playing and wasEnabled are logged.
                if (((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled() == wasEnabled ||
                    ((target as AppEventSender).owner as MeasurementApp).isDataCollectionEnabled() !=
                    (((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled != null &&
                        ((target as AppEventSender).owner as MeasurementApp).defaultDataCollectionEnabled!!)
                ) {
                    // The logger is checked before each use, here as in the debug branch.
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
