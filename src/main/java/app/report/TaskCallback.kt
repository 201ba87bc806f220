package app.report

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.billing.BillingPricesHolder
import app.billing.model.ProductDetails
import app.billingclient.BillingResultInfo
import com.android.billingclient.api.ProductDetailsResponseListener
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity

/**
 * kind 2 receives the product details the purchase click asked for and hands them to its launcher;
 * kinds 10 to 15 end a video tool's ffmpeg run: the progress dialog closes and a finished video
 * opens on the share screen.
 */
class TaskCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : ProductDetailsResponseListener, FFmpegSessionCompleteCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onProductDetailsResponse(billingResult: BillingResultInfo, productDetails: List<ProductDetails>) {
        val holder = first as BillingPricesHolder
        if (billingResult.responseCode != 0) {
            holder.logError("queryProductDetailsAsync: $billingResult")
            return
        }
        holder.keep(productDetails)
        (second as (ProductDetails?) -> Unit)(holder.productDetailsMap[third as String])
    }

    override fun apply(session: FFmpegSession) {
        val activity = second as Activity
        activity.runOnUiThread {
            (first as ProgressDialog).dismiss()
            if (ReturnCode.isSuccess(session.returnCode)) {
                val intent = Intent(activity, VideoShareActivity::class.java)
                intent.putExtra("DATA_RESULT", third as Uri?)
                activity.startActivity(intent)
            } else {
                Log.e("TaskCallback", "ffmpeg ended with ${session.returnCode}")
            }
        }
    }
}
