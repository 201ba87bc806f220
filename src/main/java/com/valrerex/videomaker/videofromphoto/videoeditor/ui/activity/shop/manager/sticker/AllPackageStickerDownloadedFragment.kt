/*
 * Lists sticker packages in a vertical RecyclerView backed by an AllPackStickerAdapter that starts
 * empty. setUp gets the ManagerViewModel shared with the host activity, builds the list, registers
 * a MultiCallback for item clicks and attaches a GalleryObserver to the packages stream. A tap on
 * the back view returns through the activity.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import app.billing.tasks.MultiCallback
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter.AllPackStickerAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
import app.ui.widgets.BetweenSpacesItemDecoration
import app.pickphoto.GalleryObserver
import app.assets.ManagerViewModel

class AllPackageStickerDownloadedFragment : BaseFragment() {

    @BindView(R.id.rvItemPurchased)
    lateinit var rvItemPurchased: RecyclerView

    @JvmField var adapter: AllPackStickerAdapter? = null

    lateinit var viewModel: ManagerViewModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_all_package_sticker_downloaded
    }

    override fun setUp(view: View?) {

        viewModel = ViewModelProvider(requireActivity())[ManagerViewModel::class.java]

        rvItemPurchased.layoutManager = LinearLayoutManager(context);
        rvItemPurchased.addItemDecoration(BetweenSpacesItemDecoration(8, 0, 0))
        // A new adapter with an empty list is built each time setUp runs. It replaces any adapter
        // that an earlier call or outside code put in the field.
        adapter = AllPackStickerAdapter(requireActivity(), ArrayList<Any>())
        rvItemPurchased.adapter = adapter
        // Both this callback and the GalleryObserver below get this fragment and the value 2.
        adapter?.setOnItemAdapterClick(MultiCallback(this, 2), null)

        // This fragment is the lifecycle owner, so updates stop once it is destroyed and a
        // repeated setUp replaces the earlier observer.
        viewModel.packages.removeObservers(this)
        viewModel.packages
            .observe(this, GalleryObserver(2, this))
    }

    @OnClick(2131362647)
    fun onClickView(view: View) {
        // The handler is bound to a single view id, and this check repeats that same id. Only that
        // view triggers back navigation.
        if (view.id == 2131362647) {
            requireActivity().onBackPressed();
        }
    }

}
