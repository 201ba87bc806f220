// Out of the build (see README): the kinds of TaskRunnable that are copies of library internals
// (text-input and toolbar views, GMS wake-lock timeout, search view, app-set-id storage, remote-config and OkHttp task runners,
// Rx completable, measurement service, material-dialogs' progress label). They reach into private members of those libraries and nothing
// in the app constructs these kinds; the app's own kinds stay in TaskRunnable.kt.
package app.input

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.S_2
import app.appset.AppSetIdManager
import app.common.ConfigGuard
import app.concurrent.TaskQueue
import app.config.ConfigTask
import app.db.TaskParams
import ump.consent.ConsentFormHolder
import ump.consent.ConsentFormListener
import ump.consent.ConsentFormLoader
import app.delegate.ConsentInfoStore
import ump.consent.ConsentWebController
import app.delegate.FormLoadError
import app.dialogs.ChoiceGroupItem
import app.holder.WingTaskHolder
import app.imaging.BlurBitmapUtil
import app.listeners.ArtDelayedTask
import app.listeners.DripDelayedTask
import app.listeners.PixLabLayoutRef
import app.listeners.WingDelayedTask
import app.logging.AnalyticsHelper
import app.measurement.AppMeasurementTask
import app.measurement.EventTask
import app.measurement.MeasurementApp
import app.measurement.MeasurementConfig
import app.measurement.MeasurementContext
import app.measurement.MeasurementRunner
import app.measurement.MeasurementService
import app.measurement.MeasurementState
import app.measurement.MeasurementUploader
import app.measurement.ServiceTask
import app.measurement.SessionTask
import app.measurement.UploadTask
import app.palette.PaletteBuilder
import app.reactive.CompletableTask
import app.support.DripTaskHolder
import app.video.ArrangeItemClickListener
import app.wakelock.WakeLockGuard
import app.widget.StatefulView
import com.belroto.photoeditor.R
import com.belroto.photoeditor.customview.AmoBlurView
import com.belroto.photoeditor.layout.ArtLayout
import com.belroto.photoeditor.layout.BlurLayout
import com.belroto.photoeditor.layout.DripLayout
import com.belroto.photoeditor.layout.NeonLayout
import com.belroto.photoeditor.layout.PixLabLayout
import com.belroto.photoeditor.layout.WingLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

// Dispatches on [kind]; each branch expects its own type of [target].
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * The Boolean flag is neither stored nor read; this overload only fixes kind 23, so run()
     * takes the uploader branch for this target.
     */
    constructor(target: MeasurementUploader, flag: Boolean) : this(target, 23)

    /**
     * As with the uploader overload, params is ignored and only kind 25 is chosen, which makes
     * run() build and start the measurement service's components.
     */
    constructor(target: MeasurementService, params: TaskParams) : this(target, 25)
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run() {
        // Each branch casts target to its own type, so a kind paired with the wrong target throws
        // ClassCastException at the cast. Kinds with no branch here (2 to 12, 17 to 19, and any
        // above 25) all fall to the else branch and are treated as a WakeLockGuard.
        when (kind) {
            0 -> {
                (target as TextInputLayout).q.x.apply {
                    // Both calls go to the same nested view: a click is performed, then its
                    // drawables jump straight to their current state instead of animating.
                    performClick()
                    jumpDrawablesToCurrentState()
                }
            }
            13 -> {
                // pendingUpdate is cleared before the drawable state is refreshed, so the view no
                // longer holds this pending reference during the refresh.
                target as StatefulView
                target.pendingUpdate = null
                target.drawableStateChanged()
            }
            14 -> {
                target as SearchAutoComplete
                // The keyboard is requested only while w is set, and w is then cleared, so running
                // this kind again shows the keyboard only once.
                if (target.w) {
                    (target.context.getSystemService("input_method") as InputMethodManager).showSoftInput(target, 0)
                    target.w = false
                }
            }
            15 -> {
                (target as Toolbar).v()
            }
            16 -> {
                target as AppSetIdManager
                // A default of -1 means no last-used time was ever stored for this app.
                val id = AppSetIdManager.getPreferences(target.context as Context).getLong("app_set_id_last_used_time", -1L)
                // The expiry is the stored time plus a fixed offset. For example, a stored 1000
                // gives 1000 + 33696000000. With nothing stored it stays -1.
                val timeToLiveMillis =
                    if (id == -1L) -1L else id + 33696000000L

                // The ID is cleared only when a time was recorded and the clock has passed the
                // expiry; in every other case this branch does nothing.
                if (timeToLiveMillis != -1L && System.currentTimeMillis() > timeToLiveMillis) {
                    val context = target.context as Context
                    // commit() writes synchronously and returns false on failure. That failure is
                    // only logged, and the timestamp removal below still runs.
                    if (!AppSetIdManager.getPreferences(context).edit().remove("app_set_id").commit()) {
                        val packageName = context.packageName
                        val len = packageName.length
                        // An empty package name yields the message prefix alone.
                        Log.e("AppSet", if (len != 0) "Failed to clear app set ID generated for App ".plus(packageName) else String("Failed to clear app set ID generated for App ".toCharArray()))
                    }
                    // If this second removal fails, the error is logged and run() returns.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        val packageName2 = context.packageName
                        val len2 = packageName2.length
                        Log.e("AppSet", if (len2 != 0) "Failed to clear app set ID last used time for App ".plus(packageName2) else String("Failed to clear app set ID last used time for App ".toCharArray()))
                        return
                    }
                }
            }
            20-> {
                (target as ConfigTask).execute()
            }
            21 -> {
                // The loop drains the queue. Each pass takes one task under the runner's lock, and
                // run() ends as soon as nextTask() yields null.
                while (true) {
                    val runner = target as TaskQueue
                    val task = synchronized(runner) {
                        runner.nextTask()
                    } ?: return
                    // A task without a queue throws NullPointerException here, before anything is
                    // logged.
                    val queue = task.queue!!
                    // The log level is checked once per task. startNs is only set when FINE
                    // logging is on, and is only read under the same flag.
                    val loggable = TaskQueue.logger.isLoggable(Level.FINE)
                    var startNs = -1L

                    if (loggable) {
                        startNs = System.nanoTime()
                        AnalyticsHelper.log(task, queue, "starting")
                    }
                    try {
                        try {
                            // The task runs outside the synchronized block, so the runner's lock
                            // is not held while user work executes.
                            TaskQueue.runTask(runner, task)
                        } catch (e: Throwable) {
                            // Hand this runnable back to the executor before the failure propagates.
                            (runner.backend.o as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        // The failure is logged with its elapsed time and rethrown, which ends
                        // this loop on the current thread. The copy resubmitted above keeps
                        // draining the queue.
                        if (loggable) {
                            AnalyticsHelper.log(
                                task,
                                queue,
                                "failed a run in ${AnalyticsHelper.formatDuration(System.nanoTime() - startNs)}"
                            )
                        }
                        throw e
                    }
                    // On success the elapsed time is logged and the loop goes on to the next task.
                    if (loggable) {
                        val time = AnalyticsHelper.formatDuration(System.nanoTime() - startNs)
                        AnalyticsHelper.log(
                            task,
                            queue,
                            "finished run in $time"
                        )
                    }
                }
            }
            22 -> {
                target as CompletableTask
                try {
                    // onFinally runs whether onComplete() returns normally or throws.
                    target.observer.onComplete()
                } finally {
                    target.onFinally.run()
                }
            }
            23 -> {
                target.let {
                    it as MeasurementUploader
                    // This is the same runPending() that kind 25 calls at the end of its setup.
                    it.service.runPending()
                }
            }
            24 -> {
                target.let {
                    it as MeasurementRunner
                    val holder = it.holder
                    (holder.q as MeasurementApp).checkOnWorkerThread()
                    val app = holder.q as MeasurementApp
                    val logger = (app.runtime as MeasurementContext).logger
                    MeasurementContext.checkLogger(logger)
                    logger.debug.log("Application going to the background")
                    val runtime = app.runtime as MeasurementContext
                    val store = runtime.store
                    MeasurementContext.checkStore(store)
                    // The store is flagged as in the background before the session and event steps
                    // below.
                    store.inBackground.set(true)
                    val bundle = Bundle()
                    // Only when isEnabled() returns false is the pending SessionTask cancelled and
                    // b called with the runner's elapsed time.
                    if (!runtime.settings.isEnabled()) {
                        val sessionHandler = app.sessionHandler
                        (sessionHandler.q as SessionTask).cancel()
                        sessionHandler.b(it.elapsedTime, false, false)
                    }
                    val eventLogger = runtime.eventLogger
                    MeasurementContext.checkEventLogger(eventLogger)
                    // An "_ab" event with an empty bundle and origin "auto" is logged at the
                    // runner's timestamp, whether or not the session branch ran.
                    eventLogger.logEvent(it.timestamp, bundle, "auto", "_ab")
                }
            }
            25 -> {
                target.let {
                    it as MeasurementService
                    it.worker().checkOnWorkerThread()
                    it.state = MeasurementState(it)
                    // The components are built in a fixed order: state, service task, config
                    // (given appConfig), measurement config, app measurement task, upload task,
                    // event task, then uploader. initialize() is called on each before it is
                    // stored on the service.
                    val t = ServiceTask(it)
                    t.initialize()
                    it.serviceTask = t
                    val r = it.config()
                    val b = it.appConfig
                    // appConfig must be non-null before it is copied into the config.
                    ConfigGuard.checkNotNull(b)
                    r.appConfig = b
                    val m = MeasurementConfig(it)
                    m.initialize()
                    it.measurementConfig = m
                    val l = AppMeasurementTask(it)
                    l.initialize()
                    it.appMeasurementTask = l
                    val u = UploadTask(it, 1)
                    u.initialize()
                    it.uploadTask = u
                    val e = EventTask(it)
                    e.initialize()
                    it.eventTask = e
                    it.uploader = MeasurementUploader(it)
                    // A mismatch between the two counts is only logged; initialized is set to true
                    // either way.
                    if (it.componentCount != it.initializedCount) it.logger().error.log(it.componentCount, it.initializedCount, "Not all upload components initialized")
                    it.initialized = true
                    val worker = it.worker()
                    worker.checkOnWorkerThread()
                    val serviceTask = it.serviceTask
                    MeasurementService.checkInitialized(serviceTask)
                    serviceTask.prepare()
                    // The first-open time is written only while it is still 0, so later runs keep
                    // the first value. It is taken from System.currentTimeMillis(), and the result
                    // of clock() is not used.
                    if (it.measurementConfig.firstOpenTime.get() == 0L) {
                        val firstOpenTime = it.measurementConfig.firstOpenTime
                        it.clock()
                        firstOpenTime.set(System.currentTimeMillis())
                    }
                    it.runPending()
                }
            }
            1 -> {
                target as ChoiceGroupItem
                val builder = target.builder
                // The fraction is progress divided by max as floats. For example, progress 30 with
                // max 120 passes 0.25 to percentFormat. With no progress bar, both values fall
                // back to -1 and the fraction becomes 1.0.
                target.percentText?.text = builder.percentFormat.format(((target.progressBar?.progress ?: -1).toFloat() / (target.progressBar?.max ?: -1)).toDouble())
                // The count text receives progress and max in that order, or -1 for each when the
                // progress bar is null.
                target.countText?.text = String.format(builder.countFormat, target.progressBar?.progress ?: -1, target.progressBar?.max ?: -1)
            }
            // GMS wake-lock guard: releases a lock still held when its timeout runs out.
            else -> {
                target as WakeLockGuard
                // The held check and both release attempts run under target.lock, so no other
                // holder of that lock can change the state between them.
                synchronized(target.lock) {
                    if (target.isHeld()) {
                        Log.e("WakeLock", target.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        target.release()
                        // If a single release() leaves the lock held, count is set to 1 and
                        // releaseLock() is called as a second attempt.
                        if (target.isHeld()) {
                            target.count = 1
                            target.releaseLock()
                        }
                    }

                }

            }
        }
    }
}
