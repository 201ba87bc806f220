package app.billing.listener

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity

/** Tells the purchase screen whether the billing connection is up. */
class BillingConnectionListener(val owner: IAPActivity)
