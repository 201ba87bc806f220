package app.billing

import app.billing.model.ProductDetails
import app.billingclient.BillingResultInfo
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Keeps the product details a query returns and hands them to the price listeners; after the
 * in-app query (kind 2) the subscriptions are queried too.
 */
class BillingQueryCallback(val manager: BillingManager, val kind: Int) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResultInfo, productDetails: List<ProductDetails>) {
        val holder = manager.pricesHolder
        if (billingResult.responseCode != 0) {
            holder.logError("queryProductDetails: $billingResult")
            return
        }
        holder.keep(productDetails)
        for (listener in holder.subscriptionServiceListeners) {
            listener.onPricesUpdated(holder.productDetailsMap)
        }
        if (kind == 2) {
            BillingManager.queryProducts(manager, manager.subscriptionIds, "subs", BillingQueryCallback(manager, 3))
        }
    }
}
