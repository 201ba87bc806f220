package app.presenter

import com.android.volley.VolleyError
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFrameResponse
import io.reactivex.rxjava3.core.SingleEmitter

/** Hands the frame catalogue, as MultiHolder decodes it, to the load that waits for it. */
class FramePresenter(private val emitter: SingleEmitter<Any>) {
    fun onFramesLoaded(response: GroupFrameResponse) {
        emitter.onSuccess(response)
    }

    fun onFramesError(error: VolleyError?) {
        emitter.tryOnError(error ?: VolleyError())
    }
}
