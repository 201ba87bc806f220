package app.billing

import app.billing.model.ProductInfo

/** The purchase screen's three plans and the product lists handed to BillingManager. */
object PlanSkus {
    val firstPlan = ProductInfo("video_maker_monthly")
    val secondPlan = ProductInfo("video_maker_yearly_trial")
    val thirdPlan = ProductInfo("video_maker_yearly")
    val monthlyProducts = listOf(firstPlan)
    val yearlyProducts = listOf(secondPlan, thirdPlan)
}
