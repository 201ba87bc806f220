/*
 * Describes a product for sale: its ids, an optional offer, title, description and PricingPhase
 * list; the secondary constructor lets callers skip the offer fields and, when passing by name,
 * the base plan.
 */
package app.billing.model

data class ProductDetails(
    val productId: String?,
    val basePlanId: String?,
    val offerId: String?,
    val offerIdToken: String?,
    val title: String?,
    val description: String?,
    val pricePhase: List<PricingPhase>?
) {
    // Details without an offer; offerId and offerIdToken are left null
    constructor(
        productId: String?,
        basePlanId: String? = null,
        title: String?,
        description: String?,
        pricePhase: List<PricingPhase>?
    ) : this(productId, basePlanId, null, null, title, description, pricePhase)
}
