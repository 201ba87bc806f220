/*
 * Keeps the photos the user has picked and passes them on to the video-creation screens. setUp
 * takes a GalleryViewModel scoped to the host activity, restores earlier picks in ADD_MORE mode,
 * observes albums through SelectedPhotoObserver, and registers the launcher. On Next, onClickView
 * checks the photo count for the current pickMode, copies selectedPhotos into CreateVideoState's
 * item list, then either launches the next screen or returns a result and finishes. clearSelection
 * empties the list and pushes each removed photo back through albums so other observers can unmark
 * it.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage

import model.PhotoItem
import app.pickphoto.PickMode
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.pickphoto.GalleryViewModel
import app.pickphoto.SelectionCallback
import app.ui.widgets.BetweenSpacesItemDecoration
import butterknife.BindView
import butterknife.OnClick
import analytics.AnalyticsLogger
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.CustomLinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter.PhotoPickedAdapter
import androidx.recyclerview.widget.RecyclerView
import theme.CreateVideoState

/**
 * Shows the picked photos in a horizontal strip with a "picked/limit" counter, and on Next routes
 * by viewModel.pickMode.
 */
class SelectedPhotoFragment : BaseFragment() {
    @BindView(R.id.rvListPhotoPicked)
    lateinit var rvListPhotoPicked: RecyclerView

    @BindView(R.id.tvNumberPick)
    lateinit var tvNumberPick: TextView
    /**
     * Set in setUp; onClickView and clearSelection throw if they run before it.
     */
    lateinit var viewModel: GalleryViewModel
    @JvmField var adapter: PhotoPickedAdapter? = null
    /**
     * Stays null when the host does not implement SelectionCallback, and is reset in onDetach.
     */
    @JvmField var listener: SelectionCallback? = null
    /**
     * When the launched screen returns RESULT_OK, the selection is cleared, so the user starts
     * again with no photos picked.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    override fun getLayoutRes() = R.layout.fragment_selected_photo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionCallback) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setUp(view: View) {
        // Scoped to the activity, so every fragment of that activity shares this instance along
        // with its albums and events.
        viewModel = ViewModelProvider(requireActivity())[GalleryViewModel::class.java]
        adapter = PhotoPickedAdapter(PhotoPickedAdapter.diffCallback, requireActivity())
        val linearlayout = CustomLinearLayoutManager(LinearLayoutManager.HORIZONTAL)
        rvListPhotoPicked.apply {
            layoutManager = linearlayout
            addItemDecoration(BetweenSpacesItemDecoration(3, 0, 0))
            adapter = this@SelectedPhotoFragment.adapter
        }

        // ADD_MORE starts from the photos already in the shared CreateVideoState; e.g. 4 photos
        // with maxPhoto 10 shows "4/10".
        if (viewModel.pickMode == PickMode.ADD_MORE) {
            selectedPhotos.addAll(CreateVideoState.holder.get().items)
            // A fresh copy is submitted, so later changes to selectedPhotos do not alter the list
            // the adapter holds.
            adapter?.submitList(ArrayList<Any>(selectedPhotos))
            tvNumberPick.text = "${selectedPhotos.size}/${viewModel.maxPhoto}"
        }
        adapter?.fragment = this

        viewModel.albums.observe(
            viewLifecycleOwner,
            SelectedPhotoObserver(this, linearlayout)
        )
        // Only a RESULT_OK result clears the selection; a cancelled screen keeps the current
        // picks.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) clearSelection()
        }
    }

    /**
     * Picked photos in the order they were picked; this order is copied into CreateVideoState on
     * Next.
     */
    @JvmField val selectedPhotos = arrayListOf<PhotoItem>()

    @OnClick(R.id.btnNext, R.id.tvClear)
    fun onClickView(view: View) {
        when (view.id) {
            R.id.btnNext -> {
                Bundle().apply {
                    // Logged with an empty bundle before any mode check, so it fires even when a
                    // toast blocks navigation.
                    FirebaseAnalytics.getInstance(requireActivity()).logEvent("scr_image_before_ads", this)
                }

                val nextIntent = Intent()
                when (viewModel.pickMode) {
                    PickMode.CREATE_BY_TEMPLATE, PickMode.TEMPLATE -> {
                        // Templates need exactly maxPhoto photos; fewer or more shows a toast
                        // and stays on this screen.
                        if (selectedPhotos.size == viewModel.maxPhoto) {
                            nextIntent.setClass(
                                requireActivity(),
                                VideoCreateByTemplateActivity::class.java
                            )
                            // Clearing before addAll replaces the shared list instead of adding to
                            // it.
                            CreateVideoState.holder.get().items.clear()
                            CreateVideoState.holder.get().items.addAll(selectedPhotos)
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                "${getString(R.string.video_by_template_required)} ${viewModel.maxPhoto} ${
                                    getString(R.string.images)
                                }", Toast.LENGTH_LONG
                            )
                                .show()
                            return
                        }
                    }

                    PickMode.CHANGE_TEMPLATE -> {
                        // No count check here, and CreateVideoState's items are left unchanged.
                        nextIntent.setClass(
                            requireActivity(),
                            VideoCreateByTemplateActivity::class.java
                        )
                    }

                    PickMode.CREATE_BY_IMAGES, PickMode.COLLAGE -> {
                        // At least 3 photos are required: 2 show a toast, 3 continue.
                        if (selectedPhotos.size <= 2) {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.choose_at_least_3_photos),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return
                        }

                        // Logs "on_next" with the source stored in CreateVideoState.
                        AnalyticsLogger.logEvent(
                            requireActivity(), "on_next",
                            CreateVideoState.holder.get().openSource
                        )
                        nextIntent.setClass(requireActivity(), VideoCreateActivity::class.java)
                        CreateVideoState.holder.get().items.clear()
                        CreateVideoState.holder.get().items.addAll(selectedPhotos)
                    }

                    PickMode.ADD_MORE -> {
                        if (selectedPhotos.size > 2) {
                            Bundle().apply {
                                FirebaseAnalytics.getInstance(requireActivity())
                                    .logEvent("scr_image_comeback_video_edit", this)
                            }
                            nextIntent.setClass(requireActivity(), VideoCreateActivity::class.java)
                            CreateVideoState.holder.get().items.clear()
                            CreateVideoState.holder.get().items.addAll(selectedPhotos)
                            // ADD_MORE launches nothing; the intent only carries the result back
                            // to the caller, and finish closes this screen.
                            requireActivity().setResult(Activity.RESULT_OK, nextIntent)
                            requireActivity().finish()
                            return
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.choose_at_least_3_photos),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            return
                        }
                    }

                    else -> {
                        // Any other mode does nothing on Next.
                        return
                    }
                }

                // Reached only for CREATE_BY_TEMPLATE/TEMPLATE with the exact count, CHANGE_TEMPLATE,
                // and CREATE_BY_IMAGES/COLLAGE with 3 or more photos.
                launcher.launch(nextIntent)
            }

            R.id.tvClear -> clearSelection()
        }
    }

    fun clearSelection() {
        // Copies the list before clearing it so that each removed photo can still be announced
        // below.
        val picked = selectedPhotos.toMutableList()
        selectedPhotos.clear()
        picked.forEach {
            // The index is reset to 0 and the photo is posted to albums as (false, photo), marking
            // it as not picked.
            it.index = 0
            viewModel.albums.setValue(Pair(false, it))
        }
        viewModel.events.setValue(0)
        // Submitting null empties the strip.
        adapter?.submitList(null)
        // Always reads "0/maxPhoto" after the clear above.
        tvNumberPick.text = "${selectedPhotos.size}/${viewModel.maxPhoto}"
    }
}
