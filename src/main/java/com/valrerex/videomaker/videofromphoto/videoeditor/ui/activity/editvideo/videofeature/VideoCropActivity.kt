/*
 * Shows a chosen video under a crop overlay, with a row of aspect-ratio presets, and sizes the
 * overlay so the video fits inside a square frame. setUp reads the VideoAlbumItem from the intent
 * and copies its Uri to a temporary file. It then reads size, rotation and duration through
 * MediaMetadataRetriever, lays out the CropImageView and fills the preset adapter. Toolbar, play,
 * prepared and completion handling go to listener objects that receive this activity.
 * playbackState carries the play position: onPause saves it, onResume seeks back to it, and it is
 * handed across configuration changes as the non-configuration instance.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dispatch2.ActionRunnable
import app.fragments.MultiTypeAdapter
import app.preview.AdCallback2
import app.ssl.EditorTransitions
import app.files.SlideshowFileUtils
import app.ui.cropratio.CropActivityCallback

import app.model.SlowMotionState
import app.model.VideoAlbumItem

import app.video.PlaybackHandler
import app.video.CropMenuItemClickListener
import app.video.VideoCompletionListener
import app.video.VideoPlayClickListener
import app.video.VideoPreparedListener

import butterknife.BindView

import com.core.adslib.sdk.SpacesItemDecoration
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.edmodo.cropper.CropImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.crop.CropperEntity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.VideoSliceSeekBar
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

import java.io.File

/**
 * Every BindView field is dereferenced with !! in setUp, so each of those ids must exist in
 * activity_crop_video or setUp throws NullPointerException.
 */
class VideoCropActivity : BaseActivity(), CropActivityCallback {
    /**
     * setUp replaces it with the instance retained across a configuration change when one exists;
     * onPause and onResume read it with !!, so it must be set before either runs.
     */
    var playbackState: SlowMotionState? = null
    var videoData: VideoAlbumItem? = null
    var inputUri:Uri? = null
    /**
     * Presets in display order; index 0 is the custom entry, the one setUp flags in the adapter's
     * decor array.
     */
    var cropperEntities: ArrayList<CropperEntity>? = null
    var outputFile: File? = null
    var spareIntL = 0
    var spareIntM = 0
    var spareStringN: String? = null
    var spareStringO: String? = null
    var spareUriP: Uri? = null
    /**
     * onDestroy removes its pending runnable.
     */
    var playbackHandler: PlaybackHandler? = null

    @JvmField
    @BindView(R.id.tvRatio)
    var tvRatio: TextView? = null

    @JvmField
    @BindView(R.id.tvTime)
    var tvTime: TextView? = null
    var spareStringT: String? = null
    var spareStringU: String? = null
    var spareFloatV = 0f
    var spareFloatW = 0f
    var spareFloatX = 0f
    var spareIntY = 0
    var spareIntZ = 0
    var spareIntA = 0
    var spareIntB = 0
    var videoHeight = 0

    @JvmField
    @BindView(R.id.cropImageView)
    var cropImageView: CropImageView? = null
    /**
     * videoWidth, videoHeight and videoRotation are filled from the metadata in setUp and drive
     * the overlay sizing; screenWidth is the display width in pixels and also the side of the
     * square video frame.
     */
    var videoWidth = 0
    var videoRotation = 0
    var screenWidth = 0

    @JvmField
    @BindView(R.id.frBannerHome)
    var frBannerHome: OneBannerContainer? = null

    @JvmField
    @BindView(R.id.flVideoFrame)
    var frameLayout: FrameLayout? = null
    var spareIntG = 0
    var spareIntH = 0

    @JvmField
    @BindView(R.id.videoPlay)
    var ivPlayVideo: ImageView? = null

    @JvmField
    @BindView(R.id.mRecyclerViewCropper)
    var mRecyclerViewCropper: RecyclerView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var materialToolbar: MaterialToolbar? = null

    @JvmField
    @BindView(R.id.videoSlice)
    var sliceSeekBar: VideoSliceSeekBar? = null

    var cropperAdapter: MultiTypeAdapter? = null

    @JvmField
    @BindView(R.id.tvFileName)
    var tvFileName: TextView? = null

    @JvmField
    @BindView(R.id.videoView)
    var videoView: VideoView? = null

    override fun getLayoutView(): Int{
        return R.layout.activity_crop_video
    }

    /**
     * Metadata is read from inputUri with !! and toInt, so a video item without a uri, or a source
     * missing one of the read keys, makes setUp throw before the adapter is built.
     */
    override fun setUp() {
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(this).logEvent("scr_video_cropper_open", bundle)
        materialToolbar!!.setNavigationOnClickListener(VideoPlayClickListener(this, 0))
        materialToolbar!!.getMenu().getItem(0).setVisible(false)
        materialToolbar!!.setTitle(R.string.text_crop_video)
        materialToolbar!!.setOnMenuItemClickListener(CropMenuItemClickListener(this))
        // A fresh state is created here and is overwritten below only when a retained one exists.
        playbackHandler =
            PlaybackHandler(this)
            playbackState = SlowMotionState()
        videoData =intent.getParcelableExtra("EXTRA_VIDEO_DATA")
        inputUri = videoData!!.uri
        // The temporary copy is kept in outputFile, while the VideoView and the metadata retriever
        // read inputUri directly.
        outputFile = SlideshowFileUtils.copyUriToTempFile(this, inputUri!!)
        inputUri!!.path?.let {
            ThumbnailUtils.createVideoThumbnail(
                it, 1
            )
        }
        // Makes the video frame a square whose side is the full display width, taken from the
        // system display metrics.
        val params = frameLayout!!.layoutParams as RelativeLayout.LayoutParams
        val dm = Resources.getSystem().displayMetrics
        screenWidth = dm.widthPixels
        params.width = screenWidth
        params.height = screenWidth
        frameLayout!!.setLayoutParams(params)
        tvFileName!!.setText(videoData!!.displayName)
        // Uses the same listener class as the navigation button, with argument 1 instead of 0.
        ivPlayVideo!!.setOnClickListener(VideoPlayClickListener(this, 1))
        // Restore the playback state kept across a configuration change
        val lastState = getLastCustomNonConfigurationInstance()
        if (lastState != null) {
            playbackState = lastState as SlowMotionState
        }
        videoView!!.setVideoURI(inputUri)
        // Each extracted value is forced non-null and parsed with toInt, so a missing key throws;
        // release is reached only after every read succeeds.
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(this, inputUri)
        videoWidth = metadataRetriever.extractMetadata(18)!!.toInt()
        videoHeight = metadataRetriever.extractMetadata(19)!!.toInt()
        videoRotation = metadataRetriever.extractMetadata(24)!!.toInt()
        // Uses the duration from the metadata, in milliseconds, when present, and otherwise the
        // VideoView's own duration.
        EditorTransitions.setDuration(
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                ?: videoView!!.getDuration()
        )
        metadataRetriever.release()
        // Fits the crop view inside the square frame so its longer side equals screenWidth and its
        // shape follows the video; with screenWidth 1080 and an unrotated 1920x1080 video, width
        // is 1080 and height is 1080 / (1920 / 1080) = 607.
        val vidParams = cropImageView!!.getLayoutParams() as FrameLayout.LayoutParams
        var scaledSize: Float
        // In each case the two inner branches compute the same ratio with different arithmetic.
        // For a rotation of 90 or 270 the stored width and height swap roles, so a stored
        // 1080x1920 video gets width 1080 and height 607.
        if (videoRotation != 90 && videoRotation != 270) {
            if (videoWidth < videoHeight) {
                if (videoHeight >= screenWidth) {
                    scaledSize = screenWidth / (videoHeight.toFloat() / videoWidth)
                } else {
                    scaledSize = screenWidth.toFloat() / videoHeight * videoWidth
                }
                vidParams.width = scaledSize.toInt()
                vidParams.height = screenWidth
            } else {
                vidParams.width = screenWidth
                if (videoWidth >= screenWidth) {
                    scaledSize = screenWidth / (videoWidth.toFloat() / videoHeight)
                } else {
                    scaledSize = screenWidth.toFloat() / videoWidth * videoHeight
                }
                vidParams.height = scaledSize.toInt()
            }
        } else if (videoWidth < videoHeight) {
            if (videoHeight >= screenWidth) {
                vidParams.width = screenWidth
                scaledSize = screenWidth / (videoHeight.toFloat() / videoWidth)
                vidParams.height = scaledSize.toInt()
            } else {
                scaledSize = screenWidth.toFloat() / videoHeight * videoWidth
                vidParams.width = screenWidth
                vidParams.height = scaledSize.toInt()
            }
        } else if (videoWidth >= screenWidth) {
            vidParams.height = screenWidth
            vidParams.width = (screenWidth / (videoWidth.toFloat() / videoHeight)).toInt()
        } else {
            vidParams.height = screenWidth
            scaledSize = screenWidth.toFloat() / videoWidth * videoHeight
            vidParams.width = scaledSize.toInt()
        }
        cropImageView!!.setLayoutParams(vidParams)
        // An empty bitmap of exactly the computed size makes the crop view's image match the area
        // laid out for the video; ARGB_8888 pixels start at zero, which is fully transparent.
        val image_temp = Bitmap.createBitmap(vidParams.width, vidParams.height, Bitmap.Config.ARGB_8888)
        cropImageView!!.setImageBitmap(image_temp)
        videoView!!.setOnPreparedListener(VideoPreparedListener(this, 0))
        videoView!!.setOnCompletionListener(VideoCompletionListener(this, 0))
        // Ten presets in a fixed order: custom first, then each ratio followed by its inverse
        // where one exists (1:1 has none).
        cropperEntities = ArrayList()
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_custom,
                getString(R.string.text_custom),
                "CROP_CUSTOM"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0, R.drawable.ic_crop_1x1, "1:1",
                "CROP_1X1"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0, R.drawable.ic_crop_4x3, "4:3",
                "CROP_4X3"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0, R.drawable.ic_crop_3x4, "3:4",
                "CROP_3X4"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_5x4,
                "5:4",
                "CROP_5X4"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_4x5,
                "4:5",
                "CROP_4X5"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_3x2,
                "3:2",
                "CROP_3X2"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_2x3,
                "2:3",
                "CROP_2X3"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0,
                R.drawable.ic_crop_16x9,
                "16:9",
                "CROP_16X9"
            )
        )
        cropperEntities!!.add(
            CropperEntity(
                0, R.drawable.ic_crop_9x16, "9:16",
                "CROP_9X16"
            )
        )
            // The adapter is given the items list before it is filled; since it holds the same
            // ArrayList, the clear and addAll below reach the adapter.
            val background = MultiTypeAdapter()
            val items: ArrayList<Any?> = ArrayList<Any?>()
        background.values = items
            val decor = SparseBooleanArray()
        background.decor = decor
        cropperAdapter = background
        items.clear()
        items.addAll(cropperEntities!!)
        decor.clear()
        // Only position 0, the custom entry, is set true in decor.
        decor.put(0, true)
        // host is this activity, which implements CropActivityCallback.
        background.host = this
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mRecyclerViewCropper!!.setLayoutManager(layoutManager)
        mRecyclerViewCropper!!.addItemDecoration(SpacesItemDecoration(5))
        mRecyclerViewCropper!!.setAdapter(cropperAdapter)
    }

    /**
     * The banner loads only when there is no in-app purchase and the container is bound; with a
     * purchase the container is hidden instead. Both AdCallback2 objects wrap the same container
     * with different integer arguments.
     */
    override fun loadAds() {
        if (!AdsTestUtils.isInAppPurchase(this)) {
            val oneBannerContainer = frBannerHome
            if (oneBannerContainer != null) {
                BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerHomeAds(this)[0],
                    oneBannerContainer.frameContainer,
                    true, false
                ).initBannerCallBack(
                    AdCallback2(oneBannerContainer, 4),
                    AdCallback2(oneBannerContainer, 5)
                )
            }
        } else {
            frBannerHome!!.setVisibility(View.GONE)
        }
    }

    /**
     * Removes the handler's pending runnable after base teardown so it is not run once the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (playbackHandler != null) {
            playbackHandler!!.removeCallbacks(playbackHandler!!.runnable as ActionRunnable)
        }
    }

    /**
     * Hands playbackState to the next instance, which picks it up in setUp through
     * getLastCustomNonConfigurationInstance.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = playbackState

    /**
     * Records the current position so onResume, or a recreated activity, can seek back to it.
     */
    override fun onPause() {
        super.onPause()
        playbackState!!.position = videoView!!.getCurrentPosition()
    }

    /**
     * Seeks before calling super.onResume, using the position saved in onPause; on first start it
     * is whatever position a new SlowMotionState holds.
     */
    override fun onResume() {
        videoView!!.seekTo(playbackState!!.position)
        super.onResume()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
