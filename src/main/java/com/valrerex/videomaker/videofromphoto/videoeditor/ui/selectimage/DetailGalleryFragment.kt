/*
 * Shows the photos of one album in a three-column grid, inside the photo picker. It reads the
 * album from its arguments and the limits from the GalleryViewModel shared with the host activity.
 * When the pick mode is ADD_MORE, it first swaps in the photos already chosen for the video being
 * created. GalleryObserver instances then react to the view model's albums and events. Selection
 * is reported through the host, when the host implements SelectionCallback.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage

import model.Album
import app.pickphoto.PickMode
import app.pickphoto.GalleryObserver
import app.pickphoto.GalleryViewModel
import app.pickphoto.SelectionCallback
import app.ui.widgets.BetweenSpacesItemDecoration
import theme.CreateVideoState

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter.PhotoAdapter

class DetailGalleryFragment : BaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_detail_gallery

    override fun setUp(view: View) {
        // Without arguments there is no album, so nothing is set up and the views stay empty.
        arguments ?: return
        album = requireArguments().getParcelable("EXTRA_ALBUM_PHOTO")
        // The view model is scoped to the activity, so it is shared with PickPhotoActivity. That
        // activity sets maxPhoto to its max photo count and pickMode to its pick mode.
        viewModel = ViewModelProvider(requireActivity())[GalleryViewModel::class.java]
        // LiveData hands its current value to a newly registered observer, so the albums value is
        // reset before the observer is attached below.
        viewModel!!.albums.setValue(null)
        tvTitle.text = album!!.bucketName
        adapter = PhotoAdapter(PhotoAdapter.diffCallback, context).apply {
            maxPhoto = viewModel!!.maxPhoto
            // maxPick is always started at 0 for a fresh grid, while maxPhoto comes from the
            // activity's limit.
            maxPick = 0
        }

        val photos = album!!.photos
        // Any photo in the album equal to an item already in the project is replaced in place by
        // that item, so the grid shows the existing instance. For example, if a project item
        // equals photos[2], photos[2] becomes that item. Items not found in the album are ignored.
        if(viewModel?.pickMode == PickMode.ADD_MORE){
            (CreateVideoState.holder.get() as CreateVideoState).items.forEach {
                val index = photos.indexOf(it)
                if (index != -1) {
                    photos[index] = it
                }
            }
        }
        adapter?.submitList(photos as List<Any>)
        adapter?.detailFragment = this@DetailGalleryFragment
        context?.let {
            rvPhotos.setLayoutManager(GridLayoutManager(it, 3))
            rvPhotos.addItemDecoration(BetweenSpacesItemDecoration(5, 5, 0))
            rvPhotos.setAdapter(adapter)
            rvPhotos.scheduleLayoutAnimation()

        }

        viewModel!!.albums.observe(viewLifecycleOwner, GalleryObserver(0, this))
        viewModel!!.events.observe(viewLifecycleOwner, GalleryObserver(1, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is set only when the host implements SelectionCallback; otherwise it stays null
        // and only a log line is written.
        if (context is SelectionCallback) {
            listener = context
        } else {
            Log.d("DetailGalleryFragment", "onAttach: must implement this interface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    var album: Album? = null
    @JvmField var adapter: PhotoAdapter? = null
    @JvmField var listener: SelectionCallback? = null
    @JvmField var viewModel: GalleryViewModel? = null

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.rv_photos)
    lateinit var rvPhotos: RecyclerView

    @OnClick(R.id.iv_back)
    fun onViewClicked() {
        activity!!.onBackPressed()
    }

}
