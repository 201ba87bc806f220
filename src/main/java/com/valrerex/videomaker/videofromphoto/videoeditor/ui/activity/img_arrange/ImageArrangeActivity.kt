/*
 * Shows the photos from the shared video-creation state in a two-column grid, lets the user
 * reorder them through an ItemTouchHelper and replace one with an edited version. setUp builds the
 * grid over a private copy of the items, shows a hint the first time, and loads a banner unless
 * the user has an in-app purchase. editPhoto records the tapped index before opening the editor,
 * and onActivityResult uses that index to put the returned photo in place. Back press clears the
 * isArrangeOpen flag that setUp sets and finishes with RESULT_OK.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange

import android.provider.MediaStore
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.video.ArrangeItemClickListener
import arrange.ArrangeDragCallback
import model.PhotoItem
import arrange.ArrangeImageAdapter
import arrange.BannerAdCallback
import app.preview.ActionClickListener
import app.editimg.listeners.MenuItemClickListener
import theme.CreateVideoState

import butterknife.BindView

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.facebook.appevents.h
import com.facebook.appevents.l_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView

class ImageArrangeActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val START_POSITION = 0
    }

    /**
     * Index of the photo sent to the editor; it stays 0 until editPhoto sets it, and a later call
     * overwrites it, so only the latest pending edit has a slot to return to.
     */
    var selectedPosition = START_POSITION

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    @BindView(R.id.rv_images)
    lateinit var rv_images: EmptyRecyclerView

    @BindView(R.id.fr_banner_home)
    lateinit var fr_banner_home: OneBannerContainer

    @BindView(R.id.list_empty)
    lateinit var list_empty: LinearLayout


    /**
     * toMutableList makes a separate list, so reordering it here does not change the items in the
     * shared state.
     */
    val photoList: MutableList<PhotoItem> =
        CreateVideoState.holder.get().items.toMutableList()
    /**
     * Created with the activity during construction, before setUp runs; setUp wraps it in the
     * ItemTouchHelper attached to the grid.
     */
    val dragCallback: ArrangeDragCallback = ArrangeDragCallback(this)
    lateinit var arrangeImageAdapter: ArrangeImageAdapter

    @BindView(R.id.fr_move)
    lateinit var fr_move: FrameLayout

    override fun getLayoutView(): Int {
        return R.layout.arrange_image_activity
    }

    override fun setUp() {
        var bundle = Bundle()
        var mFirebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics!!.logEvent("scr_arrange_image_open_activity", bundle)
        // Only onBackPressed resets this flag to false.
        CreateVideoState.holder.get().isArrangeOpen = true
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 26))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this, 16))
        var helperPref = h.a
        // The preference defaults to true, so the hint shows on a fresh install; the false value
        // is then saved with apply, which writes in the background.
        var isFirstShowMove: Boolean = helperPref.getBoolean("KEY_FIRST_SHOW_MOVE", true)
        // The move hint is shown only the first time
        if (isFirstShowMove) {
            fr_move.visibility = View.VISIBLE
            helperPref.edit().
            putBoolean("KEY_FIRST_SHOW_MOVE", false)
                .apply()
        } else {
            fr_move.visibility = View.GONE
        }
        // The adapter gets photoList itself, so writes to the list, as in onActivityResult, only
        // need a notify call to appear.
        arrangeImageAdapter = ArrangeImageAdapter(this, photoList)
        // Two columns, vertical scrolling, not reversed.
        rv_images.layoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        rv_images.itemAnimator = DefaultItemAnimator()
        // list_empty is handed to the grid as its empty view, for when photoList has no items.
        rv_images.setEmptyView(list_empty)
        rv_images.adapter = arrangeImageAdapter
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(rv_images)
        arrangeImageAdapter.itemClickListener = ArrangeItemClickListener(this)

        if (!AdsTestUtils.isInAppPurchase(this)) {
            // Only the first entry of the returned banner list is used, so the list must hold at
            // least one entry.
            val bannerHome = AdsTestUtils.getBannerHomeAds(this)
            BannerAdsManager(
                this@ImageArrangeActivity,
                bannerHome[0],
                fr_banner_home.frameContainer,
                true
            ).initBannerCallBack(
                BannerAdCallback(this, 0),
                BannerAdCallback(this, 1)
            )
        } else {
            fr_banner_home.visibility = View.GONE
        }
        l_2.x(this, fr_move.findViewById(R.id.im_info))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AdsTestUtils.logs("ImageArrange", "requestCode: ${requestCode} resultCode: ${resultCode}")
        // Any other result, including a cancel, leaves the list and the grid unchanged.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            var uri: Uri? = null
            // The editor returns its photo under PHOTO_URI; if the extra is absent the uri is null
            // and the let block below is skipped.
            uri = data!!.getParcelableExtra("PHOTO_URI") as Uri?
            uri?.let {
                val photo = PhotoItem()
                photo.uri = uri
                // The editor saves into the media store; the renderer reads the file.
                contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { if (it.moveToFirst()) photo.path = it.getString(0) }
                // The item at selectedPosition is replaced by a new PhotoItem that carries the
                // returned uri and its file. The index must be within the bounds of the grid's list.
                photoList[selectedPosition] = photo
                arrangeImageAdapter.notifyItemChanged(selectedPosition)
            }
        }

    }

    /** A tapped photo opens in the photo editor; the edited photo comes back to the same place. */
    fun editPhoto(position: Int) {
        selectedPosition = position
        // The editor gets the tapped photo's path under SELECTED_PHOTOS; request code 0 is not
        // checked when the result comes back.
        startActivityForResult(Intent(this, EditImageActivity::class.java).putExtra("SELECTED_PHOTOS", photoList[position].path), 0)
    }

    override fun onBackPressed() {
        CreateVideoState.holder.get().isArrangeOpen = false
        // RESULT_OK is sent on every back press, whether or not anything was edited or moved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the info icon inside the hint hides the whole hint frame.
            R.id.im_info -> {
                if (fr_move != null) {
                    fr_move.visibility = View.GONE
                }
            }
        }
    }


}
