/*
 * Holds shared function values that are passed as plan-card and purchase-state callbacks; every
 * body is empty, so calling one has no effect.
 */
package app.iap

// Callbacks that ignore their argument.
object SkuCallback {
    val showMonthly: (String) -> Unit = { skuId -> }
    val showYearlyOnly: (String) -> Unit = { skuId -> }
    val showLifetime: (String) -> Unit = { skuId -> }
    val onPurchaseStateChanged: (Boolean?) -> Unit = { }
    val showAll: (String) -> Unit = { }
    val hideAll: (String) -> Unit = { }
    val showYearly: (String) -> Unit = { }
}
