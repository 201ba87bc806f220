/*
 * Runs each manager call in a new coroutine on the Default dispatcher and returns it as a
 * ListenableFuture, so callers without coroutines can wait on or chain the result. The manager is
 * the only shared state; each call gets its own scope, and this class cancels none of them.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import x0.a_2
import x0.c_2
import x0.d_2
import x0.e_2

class MeasurementRepository(mMeasurementManager: c_2) {
    val manager = mMeasurementManager

    /**
     * The future completes with the Int from manager.b(), or fails with whatever that call throws.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Int> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.b()
        }.asListenableFuture()
    }

    /**
     * event is forwarded unchanged, so a null event reaches manager.c as null.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.c(attributionSource, event)
        }.asListenableFuture()
    }

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.d(trigger)
        }.asListenableFuture()
    }

    fun deleteRegistrations(
        deletionRequest: a_2
    ): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.a(deletionRequest)
        }.asListenableFuture()
    }

    fun registerWebSource(
        request: d_2
    ): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.e(request)
        }.asListenableFuture()
    }

    fun registerWebTrigger(
        request: e_2
    ): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.f(request)
        }.asListenableFuture()
    }
}
