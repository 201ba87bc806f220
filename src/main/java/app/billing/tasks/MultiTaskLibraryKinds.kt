// Out of the build (see README): the kinds of MultiTask that are copies of library internals
// (crash reporting, ads signal and app-set-id futures, measurement service, cursor loader task).
// They reach into private members of those libraries and nothing in the app constructs these kinds;
// the app's own database kinds (3, 4, 5) stay in MultiTask.kt.
package app.billing.tasks

import adrequest.ServiceCall
import adsignals.AppSignalSource
import analytics.AppMetadata
import analytics.ConsentState
import analytics.ConsentType
import analytics.MeasurementRuntime
import analytics.MeasurementServiceStub
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.os.Binder
import android.os.Bundle
import android.util.Log
import cancellation.LoadCanceledException
import checks.ArgChecks
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.zzg
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.BC
import com.google.android.gms.internal.ads.Cm
import com.google.android.gms.internal.ads.Gt
import com.google.android.gms.internal.ads.Hd
import com.google.android.gms.internal.ads.K2_2
import com.google.android.gms.internal.ads.Ks
import com.google.android.gms.internal.ads.Ld
import com.google.android.gms.internal.ads.Qq
import com.google.android.gms.internal.ads.Tb
import com.google.android.gms.internal.ads.Vb
import com.google.android.gms.internal.ads.Wb
import com.google.android.gms.internal.ads.Xb
import com.google.android.gms.internal.ads.Yb
import com.google.android.gms.internal.ads.Yc
import com.google.android.gms.internal.ads.d6_2
import com.google.android.gms.internal.ads.hn
import com.google.android.gms.internal.ads.iC
import com.google.android.gms.internal.ads.j3_2
import com.google.android.gms.internal.ads.lE
import com.google.android.gms.internal.ads.ln
import com.google.android.gms.internal.ads.nn
import com.google.android.gms.internal.ads.o3_2
import com.google.android.gms.internal.ads.pC
import com.google.android.gms.internal.ads.pr
import com.google.android.gms.internal.ads.t6_2
import com.google.android.gms.internal.ads.z3
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FrameMusicConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.`TemplateConvert$fromString$listType$1`
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import crashdata.CrashEvent
import crashreports.ReportGate
import crashstore.ReportFiles
import crashstore.ReportStore
import dao.CountQueries
import dao.MusicGroupQueries
import app.db.group.GroupTemplateDao
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import futures.ValueFuture
import loader.LoadTask
import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONObject

/**
 * A Callable whose kind picks one job in run(). argument and payload carry that job's inputs, and
 * each branch casts them to the types it expects, so a mismatched pair fails with
 * ClassCastException.
 */
class MultiTask : Callable<Any?> {

    /**
     * Builds the cursor-loading kind: the LoadTask is the argument and payload is null, which is
     * all that branch 16 reads.
     */
    constructor(task: LoadTask) {
        this.kind = 16
        this.argument = task
        this.payload = null
    }
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run() {
        // When no branch matches the kind, the else branch runs and reads payload as AppMetadata.
        when (kind) {
            // Kind 0: payload chooses between deleting cached crash reports (false) and sending
            // them (true). Either way a Task is returned for the caller to chain on.
            0 -> {
                val booleanValue = payload as Boolean
                val gate = argument as ReportGate
                val onSuccessTask: Task<*>
                if (!booleanValue) {
                    // Level 2 is Android's verbose log level, so this line is written only when
                    // the FirebaseCrashlytics tag allows verbose output.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }

                    // The files under the file store's root that reportFilter accepts are deleted
                    // first, before the three report directories are cleared.
                    val controller = gate.controller as CrashController
                    val filter = CrashController.reportFilter

                    // listFiles gives null for a missing or unreadable directory, and its result
                    // goes through ReportFiles.safeList before it is iterated.
                    for (obj in ReportFiles.safeList(
                        (controller.fileStore.rootDir as File).listFiles(filter)
                    ) as List<File>) {
                        obj.delete()
                    }

                    val crashController = gate.controller as CrashController
                    val files = (crashController.reportPersistence.storage as ReportStore).files

                    // Plain reports, priority reports and native reports are cleared in that
                    // order.
                    ReportStore.deleteFiles(
                        ReportFiles.safeList(
                            (files.reportsDir as File).listFiles()
                        ))
                    ReportStore.deleteFiles(
                        ReportFiles.safeList(
                            (files.priorityReportsDir as File).listFiles()
                        ))
                    ReportStore.deleteFiles(
                        ReportFiles.safeList(
                            (files.nativeReportsDir as File).listFiles()
                        ))
                    // trySetResult completes unsentReportsHandled for anyone waiting on it. On a
                    // task that is already complete it returns false instead of throwing, so a
                    // second run does not fail here.
                    crashController.unsentReportsHandled.trySetResult(null)
                    // The delete path has no further work, so it returns a task that has already
                    // finished.
                    onSuccessTask = Tasks.forResult(null)
                } else {
                    // Level 3 is Android's debug log level.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val tokenValid = booleanValue
                    val arbiter = (gate.controller as CrashController).collectionArbiter
                    if (!tokenValid) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.tokenSource as TaskCompletionSource<Any?>).trySetResult(null)
                    // The continuation runs on the controller's worker executor once pendingTask
                    // succeeds. If pendingTask fails, onSuccessTask hands on that failure and the
                    // continuation never runs.
                    val executor = (gate.controller as CrashController).worker.executor as Executor
                    val continuation = j1_2(this, 1, executor)
                    onSuccessTask = (gate.pendingTask as Task<Any?>).onSuccessTask(executor, continuation)
                }
                return onSuccessTask
            }
            // Kind 1: hands the String in payload to CrashController.processSession and returns
            // null.
            1 -> {
                CrashController.processSession(argument as CrashController?, payload as String?)
                return null
            }
            // Kind 2: sends one CrashEvent and returns the sender's result unchanged.
            2 -> {
                return ReportSender.send(argument as ReportSender?, payload as CrashEvent?)
            }
            // Kind 6: when k is set, it is waited on first, so the write below follows it and any
            // failure from k escapes before anything is written.
            6 -> {
                val z3 = payload as z3

                val pending = z3.k
                if (pending != null) {
                    pending.get()
                }

                z3.j?.let {
                    val source = it
                    try {
                        val lockTarget = argument as K2_2
                        // The bytes are written while holding the argument's monitor, so
                        // concurrent runs against the same sink do not interleave their writes.
                        synchronized(lockTarget) {
                            val sink: pC = argument as K2_2
                            val bytes = source.e()
                            // BC and NullPointerException thrown inside the block are swallowed,
                            // so a failed write still ends with a null result, the same as a
                            // successful one.
                            sink.a(bytes, bytes.size, iC.c)
                        }
                    } catch (ignored: BC) {
                    } catch (ignored: NullPointerException) {
                    }
                }
                return null
            }
            // Kind 7: looks up the cached Xb stored for this context in yb.a.
            7 -> {
                val yb = (argument as Yb)
                val applicationContext = (payload as Context?)
                val xb = yb.a[(applicationContext)] as Xb?
                val wb: Wb
                // The cached b is reused only while a + t6_2.a.n() is at or above the current
                // time. For example, with a = 1000 and n() = 500, the check passes up to time 1500
                // and fails from 1501.
                if (xb != null && xb.a + (t6_2.a.n() as Long)
                    >= zzt.zzB().currentTimeMillis()
                ) {
                    wb = Vb(applicationContext, xb.b).a()
                } else {
                    wb = Vb(applicationContext).a()
                }
                // On both paths the context's map entry is replaced by a new Xb built around the
                // returned value.
                yb.a.put(applicationContext, Xb(wb))
                return wb
            }
            9 -> {

                // Kind 9: blocks on the bundle future in argument and on the app-set-id future
                // before building the Tb. Neither get has a timeout.
                val signalSource = (payload as AppSignalSource)
                val bundle3 = (argument as ValueFuture<*>).get() as Bundle?

                val str = ((signalSource.appSetIdFuture as lE).zzb() as ValueFuture<*>).get() as String?

                val hideWatermark = zzba.zzc().a(d6_2.n6) as Boolean
                        && (signalSource.adSettings as zzg).zzQ()
                // hideWatermark is true only when both the n6 flag and the ad settings' zzQ() are
                // true. matches comes from f.matches with the E2 flag string as the pattern.
                val matcher = signalSource.matcher as Ks
                val pattern = zzba.zzc().a(d6_2.E2) as String
                val matches = matcher.f.matches(pattern)

                // Возвращаем новый объект
                return Tb(
                    bundle3,
                    signalSource.sdkInfo as Hd?,
                    signalSource.applicationInfo as ApplicationInfo?,
                    signalSource.packageName as String?,
                    signalSource.entries as List<*>?,
                    signalSource.packageInfo as PackageInfo?,
                    str,
                    signalSource.versionName as String?,
                    null,
                    null,
                    hideWatermark,
                    matches
                )
            }
            // Kind 10: calls zzc(true) on e and zzf(true) on gt before gt.zzl() is passed to p.b,
            // then returns null.
            10 -> {
                val cm = payload as Cm
                cm.e.zzc(true)
                val gt = (argument as Gt)
                gt.zzf(true)
                cm.p.b(gt.zzl())
                return null

            }
            // Kind 11: only the first call, found under service.o with q still false, sets q,
            // stores tb in v, starts connecting and adds a listener to f. Every later call just
            // reuses f.
            11 -> {

                val call = (payload as ServiceCall)
                val tb = (argument as Tb?)

                val service: nn = call.client as ln
                val future = synchronized(service.o) {
                    if (service.q) {
                        service.f
                    } else {
                        service.q = true
                        service.v = tb
                        service.w.checkAvailabilityAndConnect()
                        service.f.addListener(
                            j3_2(service, 29),
                            Ld.f
                        )
                        service.f
                    }
                }
                // Waits at most H4 seconds. With H4 = 10, a result still pending after 10 seconds
                // makes get throw TimeoutException to the caller.
                return future.get(
                    (zzba.zzc().a(d6_2.H4) as Int).toLong(),
                    TimeUnit.SECONDS
                ) as InputStream?
            }
            // Kind 12: returns b.zzg for the Context in argument.
            12 -> {
                val holder = payload as o3_2
                val context = argument as Context?
                return holder.b.zzg(context)
            }
            // Kind 13: applies the same H4-second limit to the future that d.b returns for tb.
            13 -> {
                val future = (payload as hn).d.b(argument as Tb?)
                return future.get(
                    (zzba.zzc().a(d6_2.H4) as Int).toLong(),
                    TimeUnit.SECONDS
                ) as InputStream?

            }
            // Kind 14: collects the non-null JSONObject results of the futures in list order.
            14 -> {
                val jSONArray = JSONArray()
                for (next in (payload as List<*>)) {
                    val future = next as ValueFuture<*>

                    if ((future.get() as JSONObject?) != null) {
                        jSONArray.put(future.get())
                    }

                }


                // When no future yields an object, the result is null rather than an empty array.
                // With two objects, Qq gets their array as text, 3 and the Bundle in argument.
                return if (jSONArray.length() == 0) null else Qq(
                    jSONArray.toString(), 3, argument as Bundle?
                )
            }
            // Kind 15: passes argument to each non-null pr in list order and returns argument
            // itself. A null future result is skipped.
            15 -> {

                for (next in payload as List<*>) {
                    val item = (next as ValueFuture<*>).get() as pr?
                    if (item != null) {
                        item.a(argument)
                    }
                }
                return argument
            }
            // Kind 16: loads a cursor for the LoadTask on this thread at background priority and
            // hands it to the task.
            16 -> {

                val task = argument as LoadTask
                val started = task.started
                val cancelled = task.cancelled
                // started is set before any loading begins.
                started.set(true)
                var cursor: Cursor? = null
                try {
                    // 10 is Android's THREAD_PRIORITY_BACKGROUND.
                    android.os.Process.setThreadPriority(10)
                    try {
                        cursor = task.source.loadCursor()
                    } catch (e: LoadCanceledException) {
                        // A LoadCanceledException is absorbed only once cancelled is already set.
                        // Then cursor stays null and null is delivered; otherwise the exception
                        // moves on to the outer catch.
                        if (!cancelled.get()) throw e
                    }
                    // Sends any Binder commands queued on this thread to the kernel before the
                    // result is delivered.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // On any throwable, cancelled is set and deliverResult still runs in finally
                    // before the throwable leaves run(). Both the normal path and the failing path
                    // therefore hand the task a result.
                    try {
                        cancelled.set(true)
                        throw e
                    } finally {
                        task.deliverResult(cursor)
                    }
                }
                task.deliverResult(cursor)
                return cursor

            }
            // Kind 17: checks the runtime's state and makes sure its store is initialized before
            // loading data for the app id in payload.
            17 -> {
                val stub = argument as MeasurementServiceStub
                stub.runtime.checkState()
                val store = stub.runtime.store
                MeasurementRuntime.ensureInitialized(store)
                return store.loadForApp(payload as String?)
            }
            // Kind 8: asks the Yc in payload for the app instance id, using the Context in
            // argument.
            8 -> return (payload as Yc).m(argument as Context?, "getAppInstanceId") as String?
            else -> {
                // else branch: the app instance id is loaded only when analytics storage is
                // granted both by the runtime's stored consent for appId and by the consent string
                // in the metadata. If either one denies it, a warning is logged and null is
                // returned.
                val metadata = payload as AppMetadata
                val appId = metadata.appId
                ArgChecks.requireNotEmpty(appId)
                val runtime = argument as MeasurementRuntime
                val consent = runtime.getConsentState(appId)
                val storageType = ConsentType.ANALYTICS_STORAGE
                val appInstanceId: String?
                if (consent.isGranted(storageType) && ConsentState.parse(metadata.consentString).isGranted(
                        storageType
                    )
                ) {
                    appInstanceId = runtime.loadAppState(metadata).getAppInstanceId()
                } else {
                    runtime.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id")
                    appInstanceId = null
                }

                return appInstanceId
            }
        }
    }
}
