package app.billing

import android.content.Context
import android.util.Log
import app.network2.MultiTypeHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Connects to Play Billing once it is built, then queries the given products; the connection, the
 * details that come back and the listeners live in pricesHolder.
 */
class BillingManager(
    context: Context,
    val publicKey: String,
    val productIds: List<String>,
    val subscriptionIds: List<String>
) {
    val pricesHolder = BillingPricesHolder()

    init {
        val client = BillingClient.newBuilder(context.applicationContext).enablePendingPurchases().build()
        pricesHolder.billingClient = client
        client.startConnection(MultiTypeHolder(this))
    }

    fun log(message: String) {
        Log.d("BillingManager", message)
    }

    companion object {
        /** Asks for the details of productIds of one type ("inapp" or "subs"); callback gets them. */
        @JvmStatic
        fun queryProducts(manager: BillingManager, productIds: List<*>, productType: String, callback: BillingQueryCallback) {
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it as String).setProductType(productType).build()
            }
            manager.pricesHolder.billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                callback
            )
        }
    }
}
