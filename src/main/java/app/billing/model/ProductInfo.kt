package app.billing.model

/** One product of the purchase screen, by its store id. */
data class ProductInfo(val productId: String)
