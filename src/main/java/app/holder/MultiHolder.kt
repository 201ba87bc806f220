/*
 * Adapts one object to four callback interfaces by casting the untyped value to what each callback
 * needs: a FramePresenter for the Volley string response and error, a VideoCreateActivity for
 * ratio changes, and a VideoFastMotionActivity for seek progress. Register a holder only for
 * callbacks whose target matches its value, or the cast throws ClassCastException.
 */
package app.holder

import app.config.RemoteKeys
import app.presenter.FramePresenter
import app.ratio.RatioListener
import app.seek.SeekListener
import app.ui.Ratio
import com.android.volley.Response
import com.android.volley.VolleyError
import com.core.adslib.sdk.Utils
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFrameResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity
import com.xw.repo.BubbleSeekBar
import theme.CreateVideoState

class MultiHolder(
    var value: Any?,
    val kind: Int,
) : RatioListener, SeekListener, Response.Listener<String>, Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        (value as FramePresenter).onFramesError(error)
    }

    override fun onResponse(response: String?) {
        try {
            // Decryption or JSON failures are printed and reported to the presenter as an error.
            val myData = Utils.decrypt(RemoteKeys.FRAMES_KEY, response)
            val myResponse2 = Gson()
                .fromJson(myData, GroupFrameResponse::class.java) as GroupFrameResponse
            (value as FramePresenter).onFramesLoaded(myResponse2)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            (value as FramePresenter).onFramesError(VolleyError(e))
        }
    }

    override fun applyRatio(ratio: Ratio) {
        val currentRatio = CreateVideoState.holder.get().ratio

        // Choosing the ratio already held in the shared state returns early, so no loading dialog,
        // preview resize or cache clear happens.
        if (ratio == currentRatio) {
            return
        }

        val activity = value as VideoCreateActivity
        activity.showLoadingWithTitle(activity.getString(R.string.preparing))

        // Flags the shared state as changed, then resizes the preview and stores the new ratio
        // before clearing the cache with an empty follow-up action.
        CreateVideoState.holder.get().isRatioChanged = true

        activity.imagePreview.run {
            setAspectRatio(ratio)
        }

        CreateVideoState.holder.get().ratio = ratio

        activity.clearCacheAndRun {}
    }

    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, i: Int) {
        val activity = value as VideoFastMotionActivity
        // The builder is emptied first so it holds only the latest value; progress 3 leaves
        // "(listener) int:3".
        activity.stringBuilder.run {
            delete(0, length)
            append("(listener) int:").append(i)
        }

        // The raw progress value becomes the activity's selected index.
        activity.selectedIndex = i
    }

    /**
     * Touch start and stop are ignored; only progress changes are acted on.
     */
    override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {

    }

    override fun onStopTrackingTouch(bubbleSeekBar: BubbleSeekBar) {

    }
}
