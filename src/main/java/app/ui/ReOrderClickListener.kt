/*
 * Handles two buttons of ReOrderImageView: code 0 opens ImageArrangeActivity to rearrange images,
 * and any other code opens PickPhotoActivity to add more. Both paths act only through the view's
 * actionReOrder, a ReOrderCallback whose delegate is the VideoCreateActivity. Each path logs an
 * analytics event, pauses playback and sets a flag in the shared CreateVideoState before
 * launching.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.ReOrderImageView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

import callbacks.ReOrderCallback
import app.holder.IntentBuilder
import app.pickphoto.PickMode
import theme.CreateVideoState

class ReOrderClickListener : View.OnClickListener {
    @JvmField
    val code: Int
    @JvmField
    val token: ReOrderImageView

    constructor(input: ReOrderImageView, state: Int) {
        this.token = input
        this.code = state
    }

    override fun onClick(view: View) {
        val input = this.token
        when (this.code) {
            0 -> {
                val bundle = input.actionReOrder
                // A null actionReOrder makes the tap do nothing.
                if (bundle != null) {
                    val state = CreateVideoState.holder
                    val data = (bundle as ReOrderCallback).delegate as VideoCreateActivity
                    val value = android.os.Bundle()
                    FirebaseAnalytics.getInstance(data).logEvent("scr_video_click_edit", value)
                    (state.get() as CreateVideoState).isArrangeOpen = true
                    // Playback is paused: the play button is shown and queued progress callbacks
                    // are removed before the new screen opens.
                    data.progressRunnable.showPlayButton()
                    data.handler.removeCallbacks(data.progressRunnable)
                    val request = android.content.Intent(
                        data,
                        ImageArrangeActivity::class.java
                    )
                    data.launcherSelectMusic.launch(request)
                }
            }
            else -> {
                val bundle = input.actionReOrder
                if (bundle != null) {
                    val state = CreateVideoState.holder
                    val data = (bundle as ReOrderCallback).delegate as VideoCreateActivity
                    val value = android.os.Bundle()
                    FirebaseAnalytics.getInstance(data).logEvent("scr_video_click_more_image", value)
                    data.progressRunnable.showPlayButton()
                    data.handler.removeCallbacks(data.progressRunnable)
                    (state.get() as CreateVideoState).addingImages = true
                    val entry = IntentBuilder.builder()
                    // The picker is set to a limit of 80 photos in ADD_MORE mode, then its intent
                    // is pointed at PickPhotoActivity with the builder's extras attached.
                    entry.setMaxPhoto(80)
                    entry.setPickMode(PickMode.ADD_MORE)
                    val pack = entry.intent as Intent
                    pack.setClass(
                        data,
                        PickPhotoActivity::class.java
                    )
                    pack.putExtras((entry.extras as Bundle))
                    data.launcherSelectImage.launch(pack)
                }
            }
        }
    }
}
