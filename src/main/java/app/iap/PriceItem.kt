package app.iap

import app.billing.PlanSkus
import app.billing.model.ProductDetails
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity

/**
 * Fills the purchase screen's prices from the product details: the first plan's monthly price,
 * the yearly price, and the second plan's trial (a free first phase) with the price after it.
 */
class PriceItem(val activity: IAPActivity) {
    fun onPricesUpdated(details: Map<String, ProductDetails>) {
        details[PlanSkus.firstPlan.productId]?.pricePhase?.lastOrNull()?.price?.let { activity.monthlyPrice = it }
        details[PlanSkus.thirdPlan.productId]?.pricePhase?.lastOrNull()?.price?.let { activity.yearlyPrice = it }
        val trialPhases = details[PlanSkus.secondPlan.productId]?.pricePhase ?: return
        activity.hasTrial = trialPhases.size > 1 && trialPhases.first().priceAmount == 0.0
        trialPhases.lastOrNull()?.price?.let { activity.trialPrice = it }
    }
}
