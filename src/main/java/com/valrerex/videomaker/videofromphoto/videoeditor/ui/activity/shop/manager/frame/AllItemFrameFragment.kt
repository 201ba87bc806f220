/*
 * Shows downloaded frames in a three-column grid and asks for confirmation before deleting one.
 * setUp attaches an AllItemFrameObserver to the frames stream of the ManagerViewModel it shares
 * with the host activity. The back control leaves through the activity's back handling. onClick
 * passes the tapped frame from the view's tag to a FrameDeleteListener through a confirm dialog.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
import app.ui.widgets.BetweenSpacesItemDecoration
import dialog.DialogUtils
import frames.FrameDeleteListener
import shopmanager.FrameDownloadedItem
import app.assets.ManagerViewModel

class AllItemFrameFragment : BaseFragment(), View.OnClickListener {

    @BindView(R.id.rv_download_all_item)
    lateinit var rvAllItemDownload: RecyclerView

    @JvmField var adapter: FrameDownloadedAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_all_download_item
    }

    override fun setUp(view: View?) {
        // Unlike the font list, setUp attaches no adapter to this RecyclerView, and it leaves the
        // public adapter field untouched.
        rvAllItemDownload.layoutManager = GridLayoutManager(requireContext(), 3)
        rvAllItemDownload.addItemDecoration(
            BetweenSpacesItemDecoration(
                5,
                5,
                0
            )
        )

        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner, so updates keep
        // coming until the fragment is destroyed. The fragment can outlive its view.
        ViewModelProvider(requireActivity())[ManagerViewModel::class.java]
            .frames.observe(this, AllItemFrameObserver(this))
    }

    @OnClick(R.id.layout_back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    override fun onClick(v: View?) {
        // The tag must be a FrameDownloadedItem or null. Any other type throws, and a missing tag
        // passes null on to FrameDeleteListener.
        val frameItem = v!!.tag as FrameDownloadedItem?
        DialogUtils.showConfirmDialog(
            requireContext(),
            getString(R.string.remove_frame),
            getString(R.string.remove_title),
            null, FrameDeleteListener(frameItem)
        )
    }
}
