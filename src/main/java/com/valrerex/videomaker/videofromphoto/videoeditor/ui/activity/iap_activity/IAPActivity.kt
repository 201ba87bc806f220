/*
 * Subscription paywall with three plan cards. setupViews builds a BillingManager from a public key
 * and the monthly and yearly product IDs in PlanSkus. It then registers a connection listener,
 * observes billingStatus and adds a subscription listener, which onDestroy removes. setupObservers
 * gives each button an IapClickListener with its own index. The three plan methods each restyle
 * one card, write its product ID to selectedProductId and pass that ID to a callback; onReady
 * closes the screen.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity

import app.billing.BillingManager
import app.network.BaseNetworkActivity
import app.billing.PlanSkus
import app.billing.model.ProductInfo
import app.iap.PriceItem
import app.iap.IapClickListener
import app.iap.PurchaseObserver
import app.billing.listener.BillingConnectionListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.databinding.IapBinding

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.appsflyer.internal.g_2
import com.facebook.appevents.l_2

class IAPActivity : BaseNetworkActivity<IapBinding>() {
    /**
     * Read only by updateTrialPlanUi to choose between the trial layout (trial price line, "Try
     * Free") and the plain yearly layout.
     */
    var hasTrial: Boolean = false
    var yearlyPrice: String = ""


    // PRICE HOLDER
    var monthlyPrice: String = ""
    /**
     * Product ID of the highlighted plan, written only when a plan is selected. It stays empty
     * until then, and deselecting a card does not clear it.
     */
    var selectedProductId: String = ""
    /**
     * Null until setupViews runs; onDestroy uses a safe call, so destroying the screen before
     * setup does not crash.
     */
    var billingManager: BillingManager? = null // phải khởi tạo ở setupViews

    // BILLING STATE
    val billingStatus: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Set only in the trial branch of updateTrialPlanUi; it decides whether a deselect there
     * restyles the second card at all.
     */
    var trialSelected: Boolean = false
    /**
     * Inserted into R.string.iap_price_new when the trial plan is selected.
     */
    var trialPrice: String = "" //hiển thị lên UI
    /**
     * Kept in a field so that onDestroy removes exactly the instance setupViews added.
     */
    val subscriptionListener = PriceItem(this)
    override fun createViewBinding(): IapBinding {
        return IapBinding.inflate(
            this.getLayoutInflater())
    }

    override fun onReady() {
        finish()
    }

    /**
     * The steps must run in order: later steps dereference billingManager, so it has to be built
     * first.
     */
    override fun setupViews() {
        // 1. Khởi tạo BillingManager
        val context: IAPActivity = this
        val publicKey = getString(R.string.billding_id)
        // Only product IDs reach BillingManager; the rest of each ProductInfo is dropped.
        val monthlySkus =
            PlanSkus.monthlyProducts.map({ it: ProductInfo -> it.productId})
        val yearlySkus =
            PlanSkus.yearlyProducts.map({ it: ProductInfo -> it.productId})
        billingManager =
            BillingManager(context, publicKey, monthlySkus, yearlySkus)

        // 2. Observe kết nối billing
        billingManager!!.pricesHolder
            .connectionListeners.add((BillingConnectionListener(this
            )))

        // 3. Observe billingStatus (LiveData)
        billingStatus.observe(this,
            PurchaseObserver())

        // 4. Đăng ký subscriptionListener
        billingManager?.let {
            it.pricesHolder
                .subscriptionServiceListeners.add(subscriptionListener)
        }

        // View.post queues this runnable on the main thread, so it runs after setupViews returns
        // and after the scroll view is attached.
        viewBinding.scrollView.post(g_2(this,
            15))

    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so the prices holder no longer keeps a reference to this
        // destroyed activity.
        billingManager?.let {
            it.pricesHolder
                .subscriptionServiceListeners.remove(subscriptionListener)
        }
    }

    /**
     * Index map: close 0, second card 1, third card 2, first card 3, restore 4, purchase 5, policy
     * 6. The first card's index is 3, not 1, so card order and index order differ.
     */
    override fun setupObservers() {
        val viewBinding = this.viewBinding
        // the index tells IapClickListener which action to run
        viewBinding.btnClose.setOnClickListener(IapClickListener(this,
            DEFAULT_INDEX))
        viewBinding.cardSecondPlan.setOnClickListener(IapClickListener(this,
            1))
        viewBinding.cardThirdPlan.setOnClickListener(IapClickListener(this,
            2))
        viewBinding.cardFirstPlan.setOnClickListener(IapClickListener(this,
            3))
        viewBinding.tvRestore.setOnClickListener(IapClickListener(this,
            4))
        viewBinding.btnPurchase.setOnClickListener(IapClickListener(this,
            5))
        viewBinding.tvPolicy.setOnClickListener(IapClickListener(this,
            6))
    }


    /**
     * Updates colours and border of the first plan card and the purchase button text
     * when the card is selected or deselected.
     */
    fun applyPlanSelection(
        planSelected: Boolean,
        onPlanSelected: (String) -> Unit
    ) {
        // Selecting always sets the first plan's ID and restyles the card. Deselecting only
        // restores colours and removes the border; selectedProductId and the button text stay as
        // they were.
        val viewBinding = this.viewBinding
        if (planSelected) {
            // The first plan hides the line under the cards, while the second and third plans show
            // it.
            viewBinding.tv3DayTrialThen.visibility = View.GONE
            selectedProductId =
                PlanSkus.firstPlan.productId
            // The callback gets the new ID before any restyling.
            onPlanSelected(selectedProductId)
            viewBinding.cardFirstPlan.setCardBackgroundColor(
                getColor(
                    R.color.colorSelectPlanCard))
            viewBinding.tvFirstPlanTitle.setTextColor(getColor(R.color.textColor))
            viewBinding.tvFirstPlanPrice.setTextColor(getColor(R.color.textColor))
            viewBinding.tvFirstPlanPeriod.setTextColor(getColor(R.color.textColor))
            viewBinding.tvFirstPlanSubtitle.setTextColor(getColor(R.color.textColor))
            viewBinding.cardFirstPlan.setStrokeWidth(l_2.j())
            viewBinding.btnPurchase.text = "Subscribe Now"
        } else {
            // Reset toàn bộ về màu mặc định
            viewBinding.cardFirstPlan.setCardBackgroundColor(
                getColor(
                    R.color.colorUnSelectPlanCard))
            viewBinding.tvFirstPlanTitle.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.tvFirstPlanPrice.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.tvFirstPlanPeriod.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.tvFirstPlanSubtitle.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.cardFirstPlan.strokeWidth = 0
        }
    }

    /**
     * Updates colours and border of the second plan card and the purchase button text
     * when the card is selected or deselected; with a trial it shows the trial price line.
     */
    fun updateTrialPlanUi(
        planSelected: Boolean,
        onPlanSelected: (String) -> Unit
    ) {
        // In both branches, selecting calls onPlanSelected every time, but only restyles when the
        // second plan is not already selected. Deselecting is guarded by trialSelected only in the
        // trial branch.
        val viewBinding = this.viewBinding
        if (hasTrial) {
            viewBinding.tv3DayTrial.visibility = View.VISIBLE
            val title = viewBinding.tvSecondPlanTitle
            val subTitle = viewBinding.tvSecondPlanSubtitle
            val subModule = viewBinding.cardSecondPlan
            if (planSelected) {
                viewBinding.tv3DayTrialThen.visibility = View.VISIBLE
                viewBinding.tv3DayTrialThen.text = getString(
                    R.string.iap_price_new,
                    this.trialPrice
                )
                // Example: if selectedProductId already equals the second plan's ID, only the
                // trial line text is refreshed and the callback still fires, with no repeated
                // restyling.
                if (selectedProductId != PlanSkus.secondPlan.productId) {
                    trialSelected = planSelected
                    selectedProductId =
                        PlanSkus.secondPlan.productId
                    subTitle.setTextColor(getColor(R.color.textColor))
                    title.setTextColor(getColor(R.color.textColor))
                    subModule.setCardBackgroundColor(
                        getColor(R.color.colorSelectPlanCard))
                    subModule.strokeWidth = l_2.j()
                    viewBinding.btnPurchase.text = "Try Free"
                }
                onPlanSelected(selectedProductId)
            } else {
                // A deselect while trialSelected is false returns at once, leaving the card's
                // colours unchanged.
                if (!trialSelected) return
                trialSelected = planSelected
                subTitle.setTextColor(
                    getColor(R.color.colorUnSelectPlanText))
                title.setTextColor(
                    getColor(R.color.colorUnSelectPlanText))
                subModule.setCardBackgroundColor(
                    getColor(R.color.colorUnSelectPlanCard))
                subModule.strokeWidth = 0
            }
        } else {
            // With no trial, the trial badge is hidden and the line under the cards reads the
            // billed-yearly string.
            viewBinding.tv3DayTrial.visibility = View.GONE
            val title = viewBinding.tvSecondPlanTitle
            val subTitle = viewBinding.tvSecondPlanSubtitle
            val subModule = viewBinding.cardSecondPlan
            if (planSelected) {
                viewBinding.tv3DayTrialThen.visibility = View.VISIBLE
                viewBinding.tv3DayTrialThen.text = getString(R.string.billed_yearly)
                if (selectedProductId != PlanSkus.secondPlan.productId) {
                    selectedProductId =
                        PlanSkus.secondPlan.productId
                    subTitle.setTextColor(getColor(R.color.textColor))
                    title.setTextColor(getColor(R.color.textColor))
                    subModule.setCardBackgroundColor(
                        getColor(R.color.colorSelectPlanCard))
                    subModule.strokeWidth = l_2.j()
                    viewBinding.btnPurchase.text = "Subscribe Now"
                }
                onPlanSelected(selectedProductId)
            } else {
                // This branch has no trialSelected guard, so every deselect resets the card's
                // colours and border.
                subTitle.setTextColor(
                    getColor(R.color.colorUnSelectPlanText))
                title.setTextColor(
                    getColor(R.color.colorUnSelectPlanText))
                subModule.setCardBackgroundColor(
                    getColor(R.color.colorUnSelectPlanCard))
                subModule.strokeWidth = 0
            }
        }

    }


    /**
     * Updates colours and border of the third plan card and the purchase button text
     * when the card is selected or deselected.
     */
    fun updatePlanCardUi(
        planSelected: Boolean,
        onPlanSelected: (String) -> Unit
    ) {
        val viewBinding = this.viewBinding
        // Unlike the second plan, selecting here always overwrites selectedProductId and restyles,
        // with no check for an existing selection.
        if (planSelected) {
            viewBinding.tv3DayTrialThen.visibility = View.VISIBLE
            viewBinding.tv3DayTrialThen.text = getString(R.string.billed_yearly)
            selectedProductId =
                PlanSkus.thirdPlan.productId
            onPlanSelected(selectedProductId)
            viewBinding.tvThirdPlanTitle.setTextColor(getColor(R.color.textColor))
            viewBinding.tvThirdPlanSubtitle.setTextColor(getColor(R.color.textColor))
            viewBinding.cardThirdPlan.setCardBackgroundColor(
                getColor(R.color.colorSelectPlanCard))
            viewBinding.cardThirdPlan.strokeWidth = l_2.j()
            viewBinding.btnPurchase.text = "Subscribe Now"
        } else {
            viewBinding.tvThirdPlanTitle.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.tvThirdPlanSubtitle.setTextColor(
                getColor(R.color.colorUnSelectPlanText))
            viewBinding.cardThirdPlan.setCardBackgroundColor(
                getColor(R.color.colorUnSelectPlanCard))
            viewBinding.cardThirdPlan.strokeWidth = 0
        }

    }

    companion object {
        /**
         * Passed as the close button's index in setupObservers.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
