/*
 * Handles clicks on the purchase screen, with one listener per control and caseIndex choosing the
 * action when onClick runs. Index 0 closes the activity, and 1 to 3 pick one of three plan cards
 * by calling the activity's three update methods with exactly one planSelected flag true. Index 4
 * passes the activity to l_2.B, 5 starts a purchase of activity.selectedProductId, and any other
 * value opens a web page. The purchase path reads state held by billingManager's pricesHolder:
 * whether the product is ready, the billing client and a cache of product details, with an
 * asynchronous details query when nothing is cached.
 */
package app.iap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.billing.BillingFlowLauncher
import app.report.TaskCallback
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.appevents.l_2
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity

/**
 * caseIndex is fixed at construction, so each button needs its own listener; values outside 0 to
 * 5, negatives included, fall to the else branch.
 */
class IapClickListener(
    val activity: IAPActivity,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = activity
        when (caseIndex) {
            0 -> {
                val i = IAPActivity.DEFAULT_INDEX

                activity.finish()
            }

            1 -> {
                val i2 = IAPActivity.DEFAULT_INDEX

                activity.updateTrialPlanUi(planSelected = true, onPlanSelected = SkuCallback.showMonthly)
                activity.updatePlanCardUi(planSelected = false, onPlanSelected = SkuCallback.showYearly)
                // Only case 3 selects the first plan; cases 1 and 2 differ only in the trial and
                // third plan cards.
                activity.applyPlanSelection(planSelected = false, onPlanSelected = SkuCallback.showAll)
            }

            2 -> {
                val i3 = IAPActivity.DEFAULT_INDEX

                // Case 2 flips the pattern of case 1: only updatePlanCardUi receives true.
                activity.updateTrialPlanUi(planSelected = false, onPlanSelected = SkuCallback.hideAll)
                activity.updatePlanCardUi(planSelected = true, onPlanSelected = SkuCallback.showYearlyOnly)
                activity.applyPlanSelection(planSelected = false, onPlanSelected = SkuCallback.showAll)
            }

            3 -> {
                val i4 = IAPActivity.DEFAULT_INDEX

                activity.updateTrialPlanUi(planSelected = false, onPlanSelected = SkuCallback.hideAll)
                activity.updatePlanCardUi(planSelected = false, onPlanSelected = SkuCallback.showYearly)
                activity.applyPlanSelection(planSelected = true, onPlanSelected =SkuCallback.showLifetime)
            }

            4 -> {
                val i5 = IAPActivity.DEFAULT_INDEX

                l_2.B(activity)
            }

            5 -> {
                val i6 = IAPActivity.DEFAULT_INDEX
                val billingRequest = activity.billingManager
                // With no billing manager the click does nothing, with no log and no message.
                if (billingRequest != null) {
                    val productId = activity.selectedProductId
                    val pricesHolder = billingRequest.pricesHolder

                    // A product that is not ready stops the purchase here after logging, before
                    // any launcher is built.
                    if (!pricesHolder.isSkuReady(productId)) {
                        pricesHolder.logError("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
                    } else {
                        val billingFlowLauncher = BillingFlowLauncher(
                            null,
                            null,
                            pricesHolder,
                            activity
                        )

                        val billingClient = pricesHolder.billingClient
                        // When the client is missing or not connected, the error is logged and the
                        // launcher is still invoked, with null details.
                        if (billingClient == null || !billingClient.isReady()) {
                            pricesHolder.logError("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)")
                            billingFlowLauncher(null)
                        } else {
                            // Cached details from productDetailsMap skip the query and launch at
                            // once.
                            val details = pricesHolder.productDetailsMap[productId]
                            if (details != null) {
                                billingFlowLauncher(details)
                            } else {
                                val queryProductList: MutableList<QueryProductDetailsParams.Product> =
                                    ArrayList<QueryProductDetailsParams.Product>()

                                val queryProduct = QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType("subs")
                                    .build()

                                queryProductList.add(queryProduct)

                                val paramsBuilder = QueryProductDetailsParams.newBuilder()
                                paramsBuilder.setProductList(queryProductList)

                                // The client is read from pricesHolder again instead of reusing
                                // the one checked above; a null here throws instead of logging.
                                val client = pricesHolder.billingClient
                                    ?: throw UninitializedPropertyAccessException("mBillingClient")
                                // The query returns at once, and its result goes to the
                                // TaskCallback, which is given pricesHolder, the launcher and the
                                // product id.
                                client.queryProductDetailsAsync(
                                    paramsBuilder.build(),
                                    TaskCallback(
                                        pricesHolder,
                                        billingFlowLauncher,
                                        productId,
                                        2
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                val i7 = IAPActivity.DEFAULT_INDEX
                // If no installed app can view the address, the exception is only logged and the
                // screen stays as it is.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app-policy.example/terms")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.e("ActivityNotFoundException", "ActivityNotFoundException:")
                }
            }
        }
    }
}
