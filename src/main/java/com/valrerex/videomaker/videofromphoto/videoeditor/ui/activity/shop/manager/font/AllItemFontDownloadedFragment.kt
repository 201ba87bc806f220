/*
 * Lists downloaded fonts in a vertical RecyclerView and asks for confirmation before removing one.
 * setUp wires up the list and attaches a DownloadedFontObserver to the fonts stream of the
 * ViewModel it shares with the host activity. onClick reads the tapped font from the view's tag
 * and passes it to a FontDeleteListener through a confirm dialog.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
import app.ui.widgets.BetweenSpacesItemDecoration
import dialog.DialogUtils
import app.fonts.FontDeleteListener
import model.FontItem
import app.assets.ManagerViewModel

class AllItemFontDownloadedFragment : BaseFragment(), View.OnClickListener {

    @BindView(R.id.rv_download_all_item)
    lateinit var rvAllItemDownload: RecyclerView

    @JvmField var adapter: FontDownloadAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_all_download_item
    }

    override fun setUp(view: View?) {
        rvAllItemDownload.layoutManager = LinearLayoutManager(requireContext())
        // This binds whatever the public adapter field holds when setUp runs. The field starts as
        // null.
        rvAllItemDownload.adapter = adapter
        rvAllItemDownload.addItemDecoration(
            BetweenSpacesItemDecoration(
                5,
                0,
                0
            )
        )

        // Activity-scoped, so this reads the same fonts data the activity counts; updates stop
        // with this fragment's view lifecycle.
        ViewModelProvider(requireActivity())[ManagerViewModel::class.java]
            .fonts.observe(viewLifecycleOwner, DownloadedFontObserver(this))
    }

    override fun onClick(v: View?) {
        // Each clicked row must carry its FontItem as its tag. A null view throws at v!!, a tag of
        // another type throws at the cast, and a missing tag becomes null and reaches
        // FontDeleteListener.
        val fontItem = v!!.tag as FontItem?
        DialogUtils.showConfirmDialog(
            requireContext(),
            getString(R.string.remove_with_backquote),
            getString(R.string.remove_title),
            null, FontDeleteListener(fontItem)
        )
    }
}
