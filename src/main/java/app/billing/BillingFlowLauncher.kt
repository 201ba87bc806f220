package app.billing

import android.app.Activity
import app.billing.model.ProductDetails

/**
 * Opens the store's purchase sheet for one product. Without its details (the store has not
 * answered) nothing can be bought, and the failure is logged.
 */
class BillingFlowLauncher(
    offerToken: String?,
    oldPurchaseToken: String?,
    val holder: BillingPricesHolder,
    val activity: Activity,
) : (ProductDetails?) -> Unit {
    override fun invoke(details: ProductDetails?) {
        val client = holder.billingClient
        if (details == null || client == null) {
            holder.logError("launchBillingFlow. product details are not ready")
            return
        }
        val result = client.launchBillingFlow(activity, details)
        if (result.responseCode != 0) {
            holder.logError("launchBillingFlow: $result")
        }
    }
}
