/*
 * Shows a hub for downloaded frames, fonts and sticker packages and opens a list fragment for
 * whichever kind the user taps. setUp gets a ManagerViewModel scoped to this activity and attaches
 * a ManagerCountObserver to each of its stickers, frames and fonts streams. The fragments opened
 * here ask ViewModelProvider for the same activity, so they share this ViewModel instance and its
 * data. onViewClicked opens a fragment only when the matching count field is above zero; otherwise
 * it shows a message.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font.AllItemFontDownloadedFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame.AllItemFrameFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.AllPackageStickerDownloadedFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import app.assets.ManagerViewModel

class ManagerPackageActivity : BaseActivity() {

    companion object {
        const val DEFAULT_COUNT = 0
    }

    @BindView(R.id.tv_number_download_frame)
    lateinit var tvNumberFrame: TextView

    @BindView(R.id.tv_number_download_font)
    lateinit var tvNumberFont: TextView

    @BindView(R.id.tv_number_download_sticker)
    lateinit var tvNumberSticker: TextView

    lateinit var viewModel: ManagerViewModel

    @JvmField var stickerCount = DEFAULT_COUNT
    @JvmField var frameCount = DEFAULT_COUNT
    @JvmField var fontCount = DEFAULT_COUNT

    override fun getLayoutView(): Int {
        return R.layout.activity_manager_package
    }

    override fun setUp() {
        viewModel = ViewModelProvider(this)[ManagerViewModel::class.java]
        // The integer given with each observer pairs it with its stream in this order: 0 for
        // stickers, 1 for frames and 2 for fonts.
        viewModel.stickers.observe(this, ManagerCountObserver(this, 0))
        viewModel.frames.observe(this, ManagerCountObserver(this, 1))
        viewModel.fonts.observe(this, ManagerCountObserver(this, 2))
    }

    @OnClick(
        R.id.btn_back,
        R.id.layout_manager_font,
        R.id.layout_manager_frame,
        R.id.layout_manager_sticker
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.layout_manager_font -> {
                // A count of 0 shows a message instead of an empty list. The font and frame taps
                // share one message resource, and the sticker tap uses another.
                if (fontCount > 0) addFragment(
                    R.id.layout_fragment_container,
                    AllItemFontDownloadedFragment()
                ) else showMessage(2131951968)
            }
            R.id.layout_manager_frame -> {
                if (frameCount > 0) addFragment(
                    R.id.layout_fragment_container,
                    AllItemFrameFragment()
                ) else showMessage(2131951968)
            }
            R.id.layout_manager_sticker -> {
                if (stickerCount > 0) addFragment(
                    R.id.layout_fragment_container,
                    AllPackageStickerDownloadedFragment()
                ) else showMessage(2131951969)
            }
        }
    }

}
