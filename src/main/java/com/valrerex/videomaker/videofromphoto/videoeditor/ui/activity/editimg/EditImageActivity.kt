/*
 * Runs the photo editor's screen: as the EditImageCallback, it answers each editor action by
 * opening the matching tool screen or dialog (blur, crop, mosaic, frame, mirror, ratio, text,
 * stickers), usually giving it a bitmap from photoView and this activity as its listener or
 * callback. The edited photo leaves through returnResult, which sets RESULT_OK with a PHOTO_URI
 * extra and finishes. Background saving runs through RxJava, and its subscriptions collect in
 * disposables until onDestroy disposes them. progressDialog is built and shown on the first
 * showProgressDialog call and updated in place on later calls.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg

import analytics.AnalyticsLogger
import androidx.core.content.ContextCompat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import app.preview.VideoTaskDispatcher
import app.data.repository.GroupItemLoader
import app.data.repository.GroupRepository
import app.editimg.listeners.EditImageCallback
import app.editimg.listeners.EditImageClickListener
import app.editimg.listeners.ExitResetClickListener
import app.editimg.listeners.MenuItemClickListener
import app.fontpicker.ExitDialogFragment3
import app.fontpicker.ExitDialogFragment2
import app.fontpicker.FontPickerFragment
import app.fontpicker.ExitDialogFragment
import app.fontpicker.ExitDialogFragment4
import app.fontpicker.ExitDialogFragment5
import app.fontpicker.ExitDialogFragment6
import io.reactivex.rxjava3.internal.functions.Functions
import app.gesture.ImageLayerView
import app.input.TaskRunnable
import language.LanguageUtils
import logging.DebugLog
import app.network2.MultiTypeHolder
import app.sticker.BitmapSticker
import app.sticker.StickerItem
import dialog.DialogUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity
import app.colorpicker.CropCallback as TextEditorDelegate
import com.belroto.photoeditor.activities.AvnEditorActivity
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.TopTabStickerAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity
import i1.e_2
import i1.g_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EditImageActivity : AvnEditorActivity(), EditImageCallback {
    var pendingCallback: TextEditorDelegate? = null
    @JvmField var downloadTask: VideoTaskDispatcher? = null

    /**
     * Null until the first showProgressDialog call, which creates, shows and stores the dialog;
     * later calls reuse the stored instance.
     */
    var progressDialog: g_2? = null
    /**
     * Collects the subscriptions made by saveImageAsync; onDestroy disposes them, so results still
     * in flight are not delivered after the activity is gone.
     */
    val disposables = CompositeDisposable()
    lateinit var toolAdapter: TopTabStickerAdapter
    override fun openBlurLayout() {
        // The photo goes to the blur screen, and the result comes back, through sharedBitmap.
        AnalyticsLogger.sharedBitmap = photoView.currentBitmap
        val intent = Intent(this, BlurLayoutActivity::class.java)
        // The blur screen's result comes back to this activity under request code 900.
        startActivityForResult(intent, 900)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun clearCallback() {
        // lastSelection sits in FontPickerFragment's companion, so the value is shared by every
        // instance and outlives any single fragment unless cleared here.
        FontPickerFragment.lastSelection = null
    }

    override fun checkPurchaseStatus() {
        AdsTestUtils.isInAppPurchase(this)
    }

    override fun saveImageAsync() {
        // Create the shared repository on first use
        if (GroupRepository.instance == null) {
            val created = GroupRepository()
            if (created.database == null) {
                created.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = created
        }
        // Never null here, because the branch above stores a new repository whenever none exists.
        val repository = GroupRepository.instance!!
        val loader = GroupItemLoader(repository, 1)
        // The subscription is added to disposables rather than dropped. Errors go to
        // RxJava's error consumer, and the result goes to MenuItemClickListener with code 0.
        disposables.add(
            Observable.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MenuItemClickListener(this, 0), Functions.ERROR_CONSUMER)
        )
    }

    /**
     * Shows the same exit dialog as showDiscardEditDialog, but with isDiscardEdit false and a
     * listener that also carries the caller's index.
     */
    override fun showDiscardDialog(index: Int) {
        val args = Bundle()
        args.putBoolean("isDiscardEdit", false)
        val bottom = BottomDialogExit()
        bottom.arguments = args
        bottom.showDialog(supportFragmentManager, "")
        // The listener is set after showDialog, but both run in this one main-thread call, so no
        // tap on the dialog can be handled before it is attached.
        bottom.exitListener = EditImageClickListener(this, index, bottom)

    }

    override fun showDiscardEditDialog() {
        val args = Bundle()
        args.putBoolean("isDiscardEdit", true)
        val bottom = BottomDialogExit()
        bottom.arguments = args
        bottom.showDialog(supportFragmentManager, "")
        bottom.exitListener = ExitResetClickListener(this, bottom)

    }

    /** A sticker picked in the sticker panel goes onto the image as a picture layer. */
    fun addSticker(bitmap: Bitmap) {
        photoView.addSticker(BitmapSticker(bitmap))
    }

    /** A locked sticker pack: the purchase screen is offered. */
    fun showUnlockDialog(premium: Boolean) {
        // The confirm action opens IAPActivity; premium does not affect the dialog's text or
        // action.
        DialogUtils.showConfirmDialog(
            this, getString(R.string.unlock_sticker_title),
            getString(R.string.unlock_sticker_premium),
            getString(R.string.upgrade_to_vip),
            View.OnClickListener { startActivity(Intent(this, IAPActivity::class.java)) }
        )
    }

    /**
     * i is a string resource id; its text is shown as a short toast.
     */
    fun showMessage(i: Int) {
        var message: String? = getString(i)
        message = message ?: getString(R.string.give_permission)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    override fun openShop() {
        val intent = Intent(this, ShopActivity::class.java)
        intent.putExtra("TAG_DATA", false)
        startActivity(intent)
    }


    override fun showTextEditor(item: StickerItem) {
        // item must be an ImageLayerView; any other StickerItem makes this cast throw
        // ClassCastException.
        val cropSettings = (item as ImageLayerView).cropSettings

        val fragment = FontPickerFragment()
        fragment.settings = cropSettings
        fragment.showDialog(supportFragmentManager, "TextFragment")
        // Stored in activeTextFragment, the same field showAddTextFragment sets, so it always
        // refers to the last text editor opened.
        activeTextFragment = fragment
    }

    /**
     * This fragment and showSketchBackgroundFragment's are set up identically with squareMode on;
     * only the fragment tag tells them apart.
     */
    override fun showBlurSquareBgFragment(sourceBitmap: Bitmap, previewBitmap: Bitmap) {
        val bottomFragment = ExitDialogFragment3()

        bottomFragment.sourceBitmap = sourceBitmap
        bottomFragment.previewBitmap = previewBitmap
        bottomFragment.callback = this
        bottomFragment.squareMode = true

        bottomFragment.showDialog(supportFragmentManager, "BlurSquareBgImageFragment")
    }

    override fun showSketchBackgroundFragment(sourceBitmap: Bitmap, previewBitmap: Bitmap) {
        val bottomFragment = ExitDialogFragment3()

        bottomFragment.sourceBitmap = sourceBitmap
        bottomFragment.previewBitmap = previewBitmap
        bottomFragment.callback = this
        bottomFragment.squareMode = true

        bottomFragment.showDialog(supportFragmentManager, "SketchSquareBackgroundImageFragment")
    }

    override fun showCropFragment() {
        val bitmap = photoView.getCurrentBitmap()
        val fragment = ExitDialogFragment2()
        fragment.sourceBitmap = bitmap
        fragment.listener = this
        fragment.show(supportFragmentManager, "CropImageFragment")
    }

    /**
     * The mosaic fragment gets the unblurred image as bitmap and the blurred one as sourceBitmap.
     */
    override fun showMosaicFragment(originalBitmap: Bitmap, blurredBitmap: Bitmap) {
        val fragment = ExitDialogFragment5()
        fragment.bitmap = originalBitmap
        fragment.sourceBitmap = blurredBitmap
        fragment.listener = this
        fragment.show(supportFragmentManager, "MosaicFragmentImg")
    }

    override fun showFrameFragment(overlayBitmap: Bitmap) {
        val bitmap = photoView.getCurrentBitmap()

        val fragment = ExitDialogFragment()
        fragment.sourceBitmap = bitmap
        fragment.overlayBitmap = overlayBitmap
        fragment.listener = this
        fragment.showDialog(supportFragmentManager, "FrameImageFragment")
    }

    override fun showMirrorFragment(overlayBitmap: Bitmap) {
        val bitmap = photoView.getCurrentBitmap()

        val fragment = ExitDialogFragment4()
        fragment.bitmap = bitmap
        fragment.listener = this
        fragment.show(supportFragmentManager, "MirrorImageFragment")
    }

    /**
     * The photo's current bitmap becomes originalBitmap, and the caller's overlayBitmap becomes
     * the preview.
     */
    override fun showRatioFragment(overlayBitmap: Bitmap) {
        val bitmap = photoView.getCurrentBitmap()

        val fragment = ExitDialogFragment6()
        fragment.originalBitmap = bitmap
        fragment.previewBitmap = overlayBitmap
        fragment.listener = this
        fragment.show(supportFragmentManager, "RatioImageFragment")
    }

    /**
     * On the first call, the dialog is only built and shown, and progressValue is ignored. On
     * later calls, a value such as 100 or 120 also swaps the message for the please-wait text,
     * while 40 leaves the message as it is. Each later call then sets the progress bar unless
     * it.q.A is -2 or lower, in which case it logs a warning and returns without changing the bar.
     */
    fun showProgressDialog(context: Context, progressValue: Int) {
        val dialog = progressDialog
        dialog?.let {
            DebugLog.log("showDialogProgress", progressValue)
            val contentView = it.x
            if (progressValue >= 100) {
                val worksText = it.q.a.getString(R.string.save_image_work_pls_wait)
                contentView.text = worksText
                // The text comes from a resource, so the message view is hidden only if that
                // resource resolves to an empty string.
                contentView.visibility = if (TextUtils.isEmpty(worksText)) View.GONE else View.VISIBLE
            }
            if (it.q.A <= -2) {
                Log.w("MaterialDialog", "Calling setProgress(int) on an indeterminate progress dialog has no effect!")
                return
            }
            it.H.progress = progressValue
            it.r.post(TaskRunnable(it, 1))
        } ?: run {
            val settings = e_2(context)
            settings.b = context.getText(R.string.title_crop_photo)
            settings.q = false
            settings.k = context.getText(R.string.save_image_ok_btn)
            settings.z = true
            settings.y = false
            settings.A = -1
            settings.B = 100

            val choiceDialog = g_2(settings)
            choiceDialog.show()
            progressDialog = choiceDialog
        }
    }

    override fun onEditFinished() = finishEditing()

    /**
     * The caller gets the edited photo's Uri under the PHOTO_URI key, with RESULT_OK.
     */
    override fun returnResult(resultUri: Uri) {
        val data = Intent()
        data.putExtra("PHOTO_URI", resultUri)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Opens a new text editor seeded through arguments: the text "Test" and the text_selected
     * colour, under extra_input_text and extra_color_code. Unlike showTextEditor, which passes
     * crop settings, this path also attaches a MultiTypeHolder as textListener.
     */
    override fun showAddTextFragment() {
        val defaultText = "Test"

        val defaultColor = ContextCompat.getColor(this, R.color.text_selected)
        val bundle = Bundle()
        bundle.putString("extra_input_text", defaultText)
        bundle.putInt("extra_color_code", defaultColor)
        val textFragment = FontPickerFragment()
        textFragment.arguments = bundle
        textFragment.showDialog(supportFragmentManager, "TextFragment")

        activeTextFragment = textFragment
        textFragment.textListener = MultiTypeHolder(this)
    }


    public override fun attachBaseContext(base: Context) {
        // Wraps the base context with LanguageUtils before the activity uses it, so resources are
        // loaded from the wrapped context.
        super.attachBaseContext(LanguageUtils.wrapContext(base))
    }

    override fun onDestroy() {
        // Disposes the pending save subscriptions before the superclass tears down the activity.
        disposables.dispose()
        super.onDestroy()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }

}
