/*
 * Runs one of six unrelated background jobs, chosen by the integer kind and acting on the single
 * target object it was given. Kind 0 runs a Runnable, kind 1 probes the billing service for its
 * highest subscription and in-app API levels and reports setup success or failure, kind 2 renders
 * a View to a small Base64 JPEG, kind 3 wraps an analytics module's source, kind 4 runs
 * measurement checks and then throws, and any other kind maintains a disk cache. The constructors
 * only store kind and target, and call() casts target to the type its kind expects, so a
 * mismatched pair fails there with ClassCastException.
 */
package app.billing.tasks

import analytics.AnalyticsModule
import analytics.EventParcel
import analytics.MeasurementRuntime
import analytics.MeasurementServiceStub
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import billingclient.BillingResults
import billingclient.BillingSetupConnection
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.f1
import com.google.android.gms.internal.play_billing.J0
import diskcache.DiskCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class DispatchCallable : Callable<Any?> {

    /**
     * Selects the branch of call(); 0 to 4 each have their own branch and every other value falls
     * through to the disk-cache branch.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen branch works on; its runtime type must match kind, for example a
     * WeakReference to a View for kind 2.
     */
    @JvmField
    val target: Any?

    constructor(rootView: View) : this(WeakReference<View>(rootView), 2)

    /**
     * Stores the pair as given without checking that target's type fits kind; a mismatch only
     * shows when call() casts it.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Pairs the stub with kind 4, the branch that runs the measurement checks and then throws.
     */
    constructor(stub: MeasurementServiceStub?, event: EventParcel?, name: String?) : this(stub, 4)

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                (target as Runnable).run()
                null
            }
            1 -> {
                val connection = target as BillingSetupConnection
                // Checked under the connection's lock so that an earlier disconnect ends the task
                // at once, returning null without delivering any result.
                synchronized(connection.lock) { if (connection.disconnected) return null }
                var bundle: Bundle? = null
                if (!TextUtils.isEmpty(null)) {
                    bundle = Bundle()
                    bundle.putString("accountName", null)
                }
                // Starts non-zero so that an exception before any probe still counts as failure
                // below; afterwards it holds the reply of the most recent probe.
                var response = 3
                val resultCode: Int = try {
                    val packageName = connection.client.context.getPackageName()
                    var subsLevel = 0
                    // Probes from level 21 down to 3 and keeps the first level whose reply is 0,
                    // so the highest supported level wins; if 21 and 20 answer non-zero and 19
                    // answers 0, subsLevel becomes 19 and the loop stops.
                    for (level in 21 downTo 3) {
                        response =
                            if (bundle == null) {
                                // Fills a request parcel with the level, the package name and the
                                // product type "subs", passes it to x1 and reads the first int of
                                // the reply before recycling the reply parcel.
                                val service = connection.client.service as J0
                                val parcel = service.O0()
                                parcel.writeInt(level)
                                parcel.writeString(packageName)
                                parcel.writeString("subs")
                                val reply = service.x1(parcel, 1)
                                val readInt = reply.readInt()
                                reply.recycle()
                                readInt
                            } else (connection.client.service as J0).q(level, packageName, "subs", bundle)
                        if (response == 0) {
                            com.google.android.gms.internal.play_billing.n_2.d(
                                "BillingClient",
                                "highestLevelSupportedForSubs: $level"
                            )
                            subsLevel = level
                            break
                        }
                    }
                    // subsLevel stays 0 when no level answered 0, which leaves subscriptions
                    // unsupported and gives code 9 below.
                    connection.client.subscriptionsSupported = subsLevel >= 3

                    var code: Int
                    if (subsLevel < 3) {
                        com.google.android.gms.internal.play_billing.n_2.d(
                            "BillingClient",
                            "In-app billing API does not support subscription on this device."
                        )
                        code = 9
                    } else {
                        code = 1
                    }

                    // Same descending probe for "inapp"; only a 0 reply writes inAppApiLevel, so
                    // when no level answers 0 the field keeps whatever value it already held.
                    for (level in 21 downTo 3) {
                        response =
                            if (bundle == null) {
                                val service = connection.client.service as J0
                                val parcel = service.O0()
                                parcel.writeInt(level)
                                parcel.writeString(packageName)
                                parcel.writeString("inapp")
                                val reply = service.x1(parcel, 1)
                                val readInt = reply.readInt()
                                reply.recycle()
                                readInt
                            } else (connection.client.service as J0).q(level, packageName, "inapp", bundle)
                        if (response == 0) {
                            connection.client.inAppApiLevel = level
                            com.google.android.gms.internal.play_billing.n_2.d(
                                "BillingClient",
                                "mHighestLevelSupportedForInApp: $level"
                            )
                            break
                        }
                    }
                    val billingClient = connection.client
                    // Each flag is true once the in-app level reaches its threshold; with
                    // inAppApiLevel 17, supportsLevel17 down to supportsLevel6 become true while
                    // supportsLevel19 and supportsLevel20 stay false.
                    billingClient.supportsLevel20 = billingClient.inAppApiLevel >= 20
                    billingClient.supportsLevel19 = billingClient.inAppApiLevel >= 19
                    billingClient.supportsLevel17 = billingClient.inAppApiLevel >= 17
                    billingClient.supportsLevel16 = billingClient.inAppApiLevel >= 16
                    billingClient.supportsLevel15 = billingClient.inAppApiLevel >= 15
                    billingClient.supportsLevel14 = billingClient.inAppApiLevel >= 14
                    billingClient.supportsLevel10 = billingClient.inAppApiLevel >= 10
                    billingClient.supportsLevel9 = billingClient.inAppApiLevel >= 9
                    billingClient.supportsLevel6 = billingClient.inAppApiLevel >= 6

                    // Replaces code 9 or 1 with 36, so this check takes precedence over the
                    // subscription result.
                    if (billingClient.inAppApiLevel < 3) {
                        com.google.android.gms.internal.play_billing.n_2.e(
                            "BillingClient",
                            "In-app billing API version 3 is not supported on this device."
                        )
                        code = 36
                    }

                    // response now holds the last in-app reply, so connection state 2 and the
                    // listener call depend only on the in-app probe, while the subscription result
                    // reaches only code.
                    if (response == 0) {
                        connection.client.connectionState = 2
                        if (connection.client.setupListener != null) {
                            val listener = connection.client.setupListener
                            connection.client.context.getPackageName()
                            listener.o()
                        }
                    } else {
                        connection.client.connectionState = 0
                        connection.client.service = null
                    }
                    code
                } catch (e: Exception) {
                    com.google.android.gms.internal.play_billing.n_2.f(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        e
                    )
                    connection.client.connectionState = 0
                    connection.client.service = null
                    42
                }

                // resultCode feeds only the failure event; a success logs through logSuccessEvent
                // and delivers BillingResults.setupOk, and any other outcome delivers setupFailed.
                val client = connection.client
                if (response == 0) {
                    client.logger.logSuccessEvent(f1.w(6))
                    connection.deliverResult(BillingResults.setupOk)
                } else {
                    val logger = client.logger
                    val failure = BillingResults.setupFailed
                    logger.logFailureEvent(f1.u(resultCode, 6, failure))
                    connection.deliverResult(failure)
                }
                null
            }
            2 -> {
                // The view is held weakly, so this task never keeps it alive; if it has been
                // collected, or has zero width or height, the result is an empty string.
                val weakReference = target as WeakReference<*>
                val view: View? = weakReference.get() as View?
                var str = ""
                if (view != null && view.width != 0 && view.height != 0) {
                    // RGB_565 uses two bytes per pixel and JPEG quality 10 keeps the output small;
                    // a 1080 by 1920 view still needs about 4 MB of bitmap before compression.
                    val bitmap = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.RGB_565
                    )
                    view.draw(Canvas(bitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                }
                str
            }
            3 -> {
                // Returns a new I1_2 built from the module's source.
                val source = (target as AnalyticsModule).source
                I1_2(source)
            }
            4 -> {
                val stub = target as MeasurementServiceStub
                // Runs the runtime's state check and the worker checks, then always throws
                // IllegalStateException, so this kind never returns a value.
                stub.runtime.checkState()
                val worker = stub.runtime.worker
                MeasurementRuntime.ensureInitialized(worker)
                worker.ensureOnWorker()
                throw IllegalStateException("Unexpected call on client side")
            }
            else -> {
                val cache = target as DiskCache
                // Holds the cache's monitor for the whole step, so trim and rebuild cannot
                // interleave with other code that locks the same cache.
                synchronized(cache) {
                    // With a null writer the cache is left untouched and the task returns null.
                    if ((target as DiskCache).writer != null) {
                        (target as DiskCache).trim()
                        // A rebuild happens only when needsRebuild() asks for it, and pendingOps
                        // is reset to 0 right after, so the count restarts from the rebuilt state.
                        if ((target as DiskCache).needsRebuild()) {
                            (target as DiskCache).rebuild()
                            (target as DiskCache).pendingOps = 0
                        }
                    }
                }
                null
            }
        }
    }
}
