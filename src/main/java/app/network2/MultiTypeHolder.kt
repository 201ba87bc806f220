/*
 * Acts as one listener object for billing, editor, crop, request and sticker callbacks. Each
 * callback is forwarded to the delegate, which is cast to the type that callback needs:
 * BillingManager for billing, an editor activity for crop and sticker events, and OperationEmitter
 * for requests and responses. The delegate must already be the matching type when a callback
 * fires; otherwise the cast throws. The companion keeps two separate shared references, only one
 * of them volatile.
 */
package app.network2

import app.actions.ActionCallback
import app.api.StringResponseListener
import app.async.OperationEmitter
import app.billing.BillingManager
import app.billing.BillingQueryCallback
import app.billingclient.BillingResultInfo
import app.billingclient.BillingStateListener
import app.billing.model.DeferredAction
import app.colorpicker.PanelCallback
import app.editor.EditorListener
import logging.DebugLog
import app.network.ApiKeys
import app.request.RequestListener
import app.colorpicker.CropCallback
import app.gesture.CropSettings
import app.gesture.ImageLayerView
import app.sticker.StickerItem as Sticker
import app.subscription.SubscribeHandler
import com.belroto.photoeditor.activities.AvnEditorActivity
import com.core.adslib.sdk.Utils
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity

class MultiTypeHolder : SubscribeHandler, BillingStateListener, EditorListener, CropCallback, StringResponseListener,
    PanelCallback {

    @JvmField
    var delegate: Any? = null

    constructor()

    constructor(delegate: Any?) {
        this.delegate = delegate
    }


    override fun onBillingSetupFinished(billingResult: BillingResultInfo) {
        val log = "onBillingSetupFinishedOkay: billingResult: $billingResult"
        (delegate as BillingManager).log(log)
        val responseCode = billingResult.responseCode
        // A code of 0 posts a success DeferredAction with the prices holder to the main handler
        // and then queries "inapp" products. Any other code posts a failure that carries the code.
        if (responseCode == 0) {
            DebugLog.mainHandler().post(
                DeferredAction(
                    (delegate as BillingManager).pricesHolder,
                    true, responseCode
                )
            )

            val callback = BillingQueryCallback(
                delegate as BillingManager, 2
            )
            BillingManager.queryProducts(
                delegate as BillingManager,
                (delegate as BillingManager).productIds as List<*>,
                "inapp",
                callback
            )
        } else {
            DebugLog.mainHandler().post(
                DeferredAction(
                    (delegate as BillingManager).pricesHolder,
                    false,
                    responseCode
                )
            )
        }
    }

    override fun onBillingServiceDisconnected() {
        (delegate as BillingManager).log("onBillingServiceDisconnected")
    }

    override fun onCropStarted() {
        // The EditImageActivity cast is assigned to an AvnEditorActivity variable, so the delegate
        // must be an EditImageActivity. With no stickers on the photo view, the screen is left.
        val activity: AvnEditorActivity = delegate as EditImageActivity
        if (activity.photoView.stickers.isEmpty()) {
            activity.onBackPressed()
        }
    }

    override fun setListener(requestListener: RequestListener) {
        (delegate as OperationEmitter).setRequestListener(requestListener)
    }

    override fun onCropSettingsChanged(cropSetting: CropSettings) {
        val activity = delegate as EditImageActivity
        // Each crop settings change adds a new ImageLayerView sticker built from those settings.
        activity.photoView.addSticker(ImageLayerView(activity.applicationContext, cropSetting))
    }

    override fun onResponse(code: String) {
        // The body is decrypted with ApiKeys.decryptKey before it is parsed as
        // GroupStickerResponse; a body that fails either ends the operation with the error.
        val response = try {
            val encodeData = Utils.decrypt(ApiKeys.decryptKey, code)
            Gson().fromJson(encodeData, GroupStickerResponse::class.java) as GroupStickerResponse
        } catch (e: Exception) {
            (delegate as OperationEmitter).emitter.tryOnError(e)
            // Returning here skips onSuccess. If the emitter is already disposed, tryOnError drops
            // the error instead of passing it to RxJava's global handler.
            return
        }
        (delegate as OperationEmitter).onSuccess(response)
    }

    /**
     * Only ImageLayerView stickers are handled; others are ignored. The sticker is deselected and
     * the handling sticker cleared before it is opened for editing. Then a new ActionCallback
     * becomes the photo view's sticker listener.
     */
    override fun onStickerSelected(sticker: Sticker) {
        if (sticker is ImageLayerView) {
            sticker.selected = false
            val activity = delegate as AvnEditorActivity
            activity.photoView.setHandlingSticker(null)
            activity.editSticker(sticker)
            val callback = ActionCallback(this, 23)
            activity.photoView.stickerListener = callback
        }
    }

    companion object {
        /**
         * Volatile makes writes to this reference visible across threads; sharedInstance has no
         * such guarantee.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmField
        var sharedInstance: MultiTypeHolder? = null
    }

}
