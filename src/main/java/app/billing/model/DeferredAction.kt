package app.billing.model

import app.billing.BillingPricesHolder
import app.billing.listener.BillingConnectionListener
import android.util.Log

/**
 * kind 0 reports the billing status flag; the other kinds are library copies kept out of the
 * build in DeferredActionLibraryKinds.kt.
 */
class DeferredAction : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val flag: Boolean

    /**
     * Builds the billing-status action, kind 0.
     */
    constructor(holder: BillingPricesHolder, flag: Boolean, kind: Int) {
        this.kind = 0
        this.target = holder
        this.flag = flag
    }

    /**
     * flag is false for actions built here.
     */
    constructor(`object`: Any, n: Int) {
        this.kind = n
        this.target = `object`
        this.flag = false
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Reports the billing connection status to every registered listener
                val holder = target as BillingPricesHolder
                for (listener in holder.connectionListeners as ArrayList<BillingConnectionListener>) {
                    val status = flag
                    Log.e("addBillingClientConnectionListener", "status: $status")
                    listener.owner.billingStatus.value = status
                }
            }
            else -> {}
        }
    }
}
