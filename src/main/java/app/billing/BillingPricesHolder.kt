package app.billing

import android.util.Log
import app.billing.listener.BillingConnectionListener
import app.billing.model.ProductDetails
import app.iap.PriceItem
import com.android.billingclient.api.BillingClient
import theme.AppHolder

/**
 * The billing connection's state: the client, the product details it returned by product id, and
 * the listeners of the connection and of the prices.
 */
class BillingPricesHolder {
    var billingClient: BillingClient? = null
    val productDetailsMap = HashMap<String, ProductDetails>()
    val connectionListeners = ArrayList<BillingConnectionListener>()
    val subscriptionServiceListeners = ArrayList<PriceItem>()
    val listeners = ArrayList<AppHolder>()

    /** A product can be bought once its details have arrived. */
    fun isSkuReady(productId: String): Boolean = productDetailsMap.containsKey(productId)

    /** Keeps the details a product query returned, by product id. */
    fun keep(productDetails: List<ProductDetails>) {
        for (details in productDetails) {
            details.productId?.let { productDetailsMap[it] = details }
        }
    }

    fun logError(message: String) {
        Log.e("BillingManager", message)
    }
}
