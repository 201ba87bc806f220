/*
 * Shows a bottom sheet with rename, delete, share and cancel actions for the album item that the
 * shared VideoAlbumViewModel marks as current. onCreateView inflates the layout and binds the
 * click handler. onViewCreated then takes the view model from the host activity's store, so the
 * sheet reads the same currentItem the activity set, and attaches a callback to the sheet's
 * BottomSheetBehavior. Each click first dismisses the sheet, then logs an analytics event and
 * hands off to a confirm dialog, a rename dialog or the system share chooser.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import crash.CrashReporter
import dialog.DialogUtils
import app.gallery.DeleteClickListener
import app.gallery.VideoAlbumViewModel
import app.preview.ActionClickListener3

class BottomDialogMoreOptions : BaseDialogFragment() {
    lateinit var viewModel: VideoAlbumViewModel

    val onSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View, newState: Int,
        ) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    @OnClick(
        R.id.rv_rename,
        R.id.rv_delete,
        R.id.rv_share,
        R.id.rv_cancel,
    )
    /**
     * All four ids dismiss the sheet first. Cancel matches no branch of the when, so dismissing is
     * all it does.
     */
    fun onClickView(view: View) {
        dismissDialog()
        when (view.id) {
            R.id.rv_delete -> {
                AnalyticsLogger.logEvent(requireContext(), "ACTION_DELETE_VIDEO_ALBUMS")
                // Nothing is deleted in this branch. The confirm dialog only receives a
                // DeleteClickListener that holds this fragment.
                DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.title_delete_album),
                    getString(R.string.msg_delete_album),
                    null,
                    DeleteClickListener(this)
                )
            }

            R.id.rv_rename -> {
                AnalyticsLogger.logEvent(requireContext(), "ACTION_RENAME_VIDEO_ALBUMS")
                // A null currentItem makes the !! below throw. The catch prints and reports the
                // exception, so no rename dialog appears.
                try {
                    val selectedItem = viewModel.currentItem
                    var albumName: String = selectedItem!!.displayName
                    //Bỏ đuôi mp4 nếu có
                    if (albumName.contains(".mp4")) {
                        // For example, "trip.mp4" becomes "trip". replace removes every
                        // occurrence, so "a.mp4.mp4" also becomes "a".
                        albumName = albumName.replace(".mp4", "")
                    }
                    // The listener carries this fragment, the code 1 and the selected item, so the
                    // new name can be tied to that item.
                    DialogUtils.showRenameDialog(
                        requireActivity(),
                        albumName,
                        ActionClickListener3(this, 1, selectedItem)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                }
            }
            R.id.rv_share -> {
                AnalyticsLogger.logEvent(requireContext(), "ACTION_SHARE_VIDEO_ALBUMS")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "video/mp4"
                // The stream is the current item's uri, and the video/mp4 type limits the chooser
                // to apps that accept that type.
                intent.putExtra(Intent.EXTRA_STREAM, viewModel.currentItem!!.uri)
                startActivity(Intent.createChooser(intent, "Share Video"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val factory = activity.defaultViewModelProviderFactory
        val store = activity.viewModelStore
        val provider = ViewModelProvider(store, factory)
        // Uses the activity's store and factory rather than the fragment's, so this is the same
        // instance VideoAlbumActivity gets from viewModels.
        viewModel = provider[VideoAlbumViewModel::class.java]
        // The behavior sits on the parent's CoordinatorLayout params, not on the inflated view.
        // Both casts throw if the sheet is hosted any other way.
        val view = view.parent as View
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // onViewCreated runs on every view creation; the behavior adds a callback only once.
            behavior.addBottomSheetCallback(onSheetCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ButterKnife.bind wires the @OnClick ids, so all four must exist in bottom_dialog_album.
        val view = View.inflate(requireContext(), R.layout.bottom_dialog_album, null)
        ButterKnife.bind(this, view)
        return view
    }
}
