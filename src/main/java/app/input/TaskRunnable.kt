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
     * Fixes kind 23 for a MeasurementUploader target.
     */
    constructor(target: MeasurementUploader, flag: Boolean) : this(target, 23)

    /**
     * Fixes kind 25 for a MeasurementService target.
     */
    constructor(target: MeasurementService, params: TaskParams) : this(target, 25)

    override fun run() {
        when (kind) {
            0 -> {
                (target as TextInputLayout).q.x.apply {
                    // jumpDrawablesToCurrentState skips the state-change animation the click would
                    // start.
                    performClick()
                    jumpDrawablesToCurrentState()
                }
            }

            1 -> {
                target as ChoiceGroupItem
                val builder = target.builder
                // With no progress bar both values fall back to -1, giving a ratio of 1.0; e.g.
                // progress 30 of max 120 formats 0.25 and passes 30 and 120 to the count format.
                target.percentText?.text = builder.percentFormat.format(((target.progressBar?.progress ?: -1).toFloat() / (target.progressBar?.max ?: -1)).toDouble())
                target.countText?.text = String.format(builder.countFormat, target.progressBar?.progress ?: -1, target.progressBar?.max ?: -1)
            }
            2 -> {
                target as S_2
                // A missing dominant swatch only raises a toast; the preview and style bitmaps are
                // still set.
                val b = PaletteBuilder((target.o as ArtLayout).sourceBitmap).generate().dominantSwatch
                val layout = target.o as ArtLayout
                if(b == null){
                    val toast = Toast.makeText(layout, layout.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                layout.previewImage.setImageBitmap(layout.sourceBitmap)
                layout.run {
                    com.facebook.appevents.h.m(this, "art/front/" + ((styleAdapter.styles as ArrayList<*>)[0] as String) + "_front.webp")
                    val backBitmap = com.facebook.appevents.h.m(this, "art/back/" + ((styleAdapter.styles as ArrayList<*>)[0] as String) + "_back.webp")
                    // The back bitmap is applied only when the first style is not "none".
                    if ("none" != (styleAdapter.styles as ArrayList<*>)[0]){
                        backgroundBitmap = backBitmap
                    }
                }
            }
            3 -> {
                val layout = (target as ArtDelayedTask).layout
                // Clearing the flag first lets a refresh that sets it again schedule another pass.
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    ArtLayout.refresh(layout)
                }
            }
            4 -> {
                target as BlurLayout
                try {
                    // Results go into BlurLayout's shared static fields, scaled to the container's
                    // measured size; the blur uses the view's current radius.
                    BlurLayout.loadedBitmap = BlurBitmapUtil.decodeScaled(target, target.imageSource, target.imageContainer.measuredWidth, target.imageContainer.measuredHeight)
                    BlurLayout.blurredBitmap = BlurLayout.blurBitmap(target.applicationContext, BlurLayout.loadedBitmap, BlurLayout.blurView.blurRadius)
                    BlurLayout.blurView.reset()
                    val view: AmoBlurView = BlurLayout.blurView
                    // Intensity is forced to full before being applied, so each load starts from
                    // the unweakened blur.
                    view.intensity = 1.0f
                    view.applyIntensity()
                    BlurLayout.blurView.invalidateBlur()
                    BlurLayout.blurView.refresh()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val layout = (target as DripDelayedTask).layout
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    DripLayout.refresh(layout)
                }
            }
            6 -> {
                target as DripTaskHolder
                val b = PaletteBuilder((target.owner as DripLayout).sourceBitmap).generate().dominantSwatch
                val layout = target.owner as DripLayout
                if(b == null){
                    val toast = Toast.makeText(layout, layout.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                layout.previewImage.setImageBitmap(layout.sourceBitmap)
                layout.run {
                    com.facebook.appevents.h.m(this, "drip/style/" + (styleAdapter.styles[0] as String) + ".webp")
                    if ("none" != styleAdapter.styles[0]){
                    }
                }
            }
            7 -> {
                // The target here is the kind-9 runnable, not the layout; kind 9 posts
                // TaskRunnable(this, 7), so the NeonLayout is one level further in.
                val layout = (target as TaskRunnable).target as NeonLayout
                // The flag is cleared before refreshing, so repeated posts collapse into one
                // refresh; with no current effect the flag stays set for a later pass.
                if (layout.needsRefresh && layout.currentEffect != null){
                    layout.needsRefresh = false
                    layout.refresh()
                }
            }
            8 -> {
                target as ArrangeItemClickListener
                val b = PaletteBuilder((target.owner as NeonLayout).sourceBitmap).generate().dominantSwatch
                if (b == null) {
                    val context = target.owner as NeonLayout
                    val toast = Toast.makeText(context, context.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                val layout = target.owner as NeonLayout
                layout.previewImage.setImageBitmap(layout.sourceBitmap)
            }
            // Defers the neon refresh to the preview's message queue instead of running it inline.
            9 -> {
                (target as NeonLayout).previewImage.post(TaskRunnable(this, 7))
            }
            10 -> {
                val layout = (target as PixLabLayoutRef).layout
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    PixLabLayout.refresh(layout)
                }
            }
            11 -> {
                target as WingDelayedTask
                val layout  = target.layout
                // Refreshes only when an effect is selected; otherwise the flag stays set for a
                // later pass.
                if (layout.needsRefresh && layout.currentEffect != null){
                    layout.needsRefresh = false
                    WingLayout.refresh(layout)
                }
            }

            12 -> {
                target as WingTaskHolder
                val b = PaletteBuilder((target.owner as WingLayout).sourceBitmap).generate().dominantSwatch
                if (b == null) {
                    val context = target.owner as WingLayout
                    val toast = Toast.makeText(context, context.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                val layout = target.owner as WingLayout
                layout.previewImage.setImageBitmap(layout.sourceBitmap)
            }
            13 -> {
                target as StatefulView
                // The pending update is dropped before the drawable state is refreshed.
                target.pendingUpdate = null
                target.drawableStateChanged()
            }
            14 -> {
                target as SearchAutoComplete
                // Shows the keyboard only when requested, then clears the request so it happens
                // once.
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
                val id = AppSetIdManager.getPreferences(target.context as Context).getLong("app_set_id_last_used_time", -1L)
                // -1 marks a missing last-used time, and such an ID never expires; otherwise a
                // fixed millisecond span is added, e.g. a stored 1000 gives a deadline of
                // 33696001000.
                val timeToLiveMillis =
                    if (id == -1L) -1L else id + 33696000000L

                if (timeToLiveMillis != -1L && System.currentTimeMillis() > timeToLiveMillis) {
                    val context = target.context as Context
                    // The ID and its last-used time sit in separate preference stores, and each is
                    // cleared with a synchronous commit whose false result is logged.
                    if (!AppSetIdManager.getPreferences(context).edit().remove("app_set_id").commit()) {
                        val packageName = context.packageName
                        val len = packageName.length
                        Log.e("AppSet", if (len != 0) "Failed to clear app set ID generated for App ".plus(packageName) else String("Failed to clear app set ID generated for App ".toCharArray()))
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        val packageName2 = context.packageName
                        val len2 = packageName2.length
                        Log.e("AppSet", if (len2 != 0) "Failed to clear app set ID last used time for App ".plus(packageName2) else String("Failed to clear app set ID last used time for App ".toCharArray()))
                        return
                    }
                }
            }
            17 -> {
                target as ConsentFormHolder
                // Code 4 with this message is what the listener receives on timeout.
                val formError = FormLoadError(4, "Web view timed out.")
                (target.loadListener.getAndSet(null) as ConsentFormListener?)?.onConsentFormLoadFailure(formError.toFormError())
            }
            18 -> {
                (target as ConsentFormLoader).load()
            }
            19 -> {
                target as ConsentWebController
                val application = target.application as Application
                val args = JSONObject()
                try {
                    args.put(
                        "app_name",
                        application.packageManager.getApplicationLabel(application.applicationInfo)
                            .toString()
                    )
                    // Stays null when the package manager returns no icon, and "app_icon" is then
                    // put with a null value.
                    var app_icon: String? = null

                    application.packageManager.getApplicationIcon(application.applicationInfo)?.let {
                        val createBitmap = Bitmap.createBitmap(
                            it.intrinsicWidth,
                            it.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(createBitmap)
                        it.setBounds(0, 0, canvas.width, canvas.height)
                        it.draw(canvas)
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                        // Flag 2 is Base64.NO_WRAP, so the data URI carries no line breaks; PNG is
                        // lossless, so the quality of 100 does not alter the output.
                        app_icon = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                    }

                    args.put(
                        "app_icon", app_icon
                    )
                    // A JSONException ends the filling early, but the form is still sent whatever
                    // fields were put before it.
                    args.put("stored_infos_map", (target.infoStore as ConsentInfoStore).getStoredInfos())

                } catch (e: JSONException) {
                }
                (target.formHolder as ConsentFormHolder).bridge.send("UMP_configureFormWithAppAssets", args.toString())

            }
            20-> {
                (target as ConfigTask).execute()
            }
            21 -> {
                // Drains the queue: each pass takes one task under the runner's lock and returns
                // only when nextTask yields null.
                while (true) {
                    val runner = target as TaskQueue
                    val task = synchronized(runner) {
                        runner.nextTask()
                    } ?: return
                    val queue = task.queue!!
                    // Checked once per task; startNs stays -1 and is never read unless FINE
                    // logging is on.
                    val loggable = TaskQueue.logger.isLoggable(Level.FINE)
                    var startNs = -1L

                    if (loggable) {
                        startNs = System.nanoTime()
                        AnalyticsHelper.log(task, queue, "starting")
                    }
                    try {
                        try {
                            TaskQueue.runTask(runner, task)
                        } catch (e: Throwable) {
                            // Hand this runnable back to the executor before the failure propagates.
                            (runner.backend.o as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            AnalyticsHelper.log(
                                task,
                                queue,
                                "failed a run in ${AnalyticsHelper.formatDuration(System.nanoTime() - startNs)}"
                            )
                        }
                        throw e
                    }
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
                    target.observer.onComplete()
                } finally {
                    // onFinally runs even when onComplete throws.
                    target.onFinally.run()
                }
            }
            23 -> {
                target.let {
                    it as MeasurementUploader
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
                    // The background flag is set before the session is ended and the "_ab" event
                    // is logged.
                    store.inBackground.set(true)
                    val bundle = Bundle()
                    // Only when the settings report disabled is the session task cancelled and
                    // ended with the runner's elapsed time.
                    if (!runtime.settings.isEnabled()) {
                        val sessionHandler = app.sessionHandler
                        (sessionHandler.q as SessionTask).cancel()
                        sessionHandler.b(it.elapsedTime, false, false)
                    }
                    val eventLogger = runtime.eventLogger
                    MeasurementContext.checkEventLogger(eventLogger)
                    // The "_ab" event is logged with an empty bundle under origin "auto", stamped
                    // with the runner's timestamp.
                    eventLogger.logEvent(it.timestamp, bundle, "auto", "_ab")
                }
            }

            25 -> {
                target.let {
                    it as MeasurementService
                    it.worker().checkOnWorkerThread()
                    it.state = MeasurementState(it)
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
                    // A count mismatch is only logged; the service is marked initialized
                    // regardless.
                    if (it.componentCount != it.initializedCount) it.logger().error.log(it.componentCount, it.initializedCount, "Not all upload components initialized")
                    it.initialized = true
                    val worker = it.worker()
                    worker.checkOnWorkerThread()
                    val serviceTask = it.serviceTask
                    MeasurementService.checkInitialized(serviceTask)
                    serviceTask.prepare()
                    // Zero means no first-open time was recorded, so it is set once here and kept
                    // afterwards.
                    if (it.measurementConfig.firstOpenTime.get() == 0L) {
                        val firstOpenTime = it.measurementConfig.firstOpenTime
                        it.clock()
                        firstOpenTime.set(System.currentTimeMillis())
                    }
                    // Pending work runs only after every component is built and initialized.
                    it.runPending()
                }
            }

            else -> {
                target as WakeLockGuard
                // Runs under the guard's lock so the held check and the release cannot interleave
                // with another acquire or release.
                synchronized(target.lock) {
                    if (target.isHeld()) {
                        Log.e("WakeLock", target.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        // One release may leave a reference-counted lock still held; the count is
                        // then forced to 1 so releaseLock drops it fully.
                        target.release()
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
