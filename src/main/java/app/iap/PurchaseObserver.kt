/*
 * Adapts SkuCallback.onPurchaseStateChanged to a lifecycle Observer and forwards each value to it,
 * null included.
 */
package app.iap

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PurchaseObserver : Observer<Boolean?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = SkuCallback.onPurchaseStateChanged

    override fun onChanged(value: Boolean?) {
        SkuCallback.onPurchaseStateChanged(value)
    }

    /**
     * Equality and hashCode follow the wrapped function, so any two such adapters compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return SkuCallback.onPurchaseStateChanged == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = SkuCallback.onPurchaseStateChanged.hashCode()
}
