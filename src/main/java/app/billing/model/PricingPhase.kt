/*
 * Holds one pricing phase's price, amount, currency, cycles, period and recurrence; every field
 * may be null.
 */
package app.billing.model

data class PricingPhase(
    val price: String?,
    val priceAmount: Double?,
    val priceCurrencyCode: String?,
    val billingCycleCount: Int?,
    val billingPeriod: String?,
    val recurrenceMode: Int?
)
