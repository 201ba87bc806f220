/*
 * Shows one sticker group passed in the fragment arguments: its thumbnail, its name, its item
 * count and a four-column grid of its items. getLayoutRes supplies the layout and setUp fills it.
 * The bound view fields must be set before setUp runs, because it reads them. The delete action
 * opens a confirmation dialog and passes a DownloadClickListener that holds this fragment.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.widgets.BetweenSpacesItemDecoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter.DetailStickerAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment;

import app.sticker.mapper.DownloadClickListener;

import dialog.DialogUtils;

public class DetailStickerFragment extends BaseFragment {
    /**
     * Read from the arguments in setUp and left null when there are no arguments; public so other
     * classes can reach it through the fragment.
     */
    public GroupSticker groupSticker;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.rvItemPurchase)
    RecyclerView rvItemPurchase;
    @BindView(R.id.tvCapacity)
    TextView tvCapacity;
    @BindView(R.id.tvNamePack)
    TextView tvNamePack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override // com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
    public final int getLayoutRes() {
        return 2131558550;
    }

    @Override // com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment
    public final void setUp(View view) {
        // Without arguments, setUp returns early: the grid gets no adapter and the text views keep
        // their layout contents.
        if (getArguments() == null) {
            return;
        }
        // The key must match the one used to build the arguments; a missing entry gives null, and
        // the calls on groupSticker below then throw NullPointerException.
        this.groupSticker = (GroupSticker) getArguments().getParcelable("EXTRA_GROUP_ITEM");
        RecyclerView recyclerView = this.rvItemPurchase;
        getActivity();
        // A span count of 4 gives four columns; for example, 10 items fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.rvItemPurchase.addItemDecoration(new BetweenSpacesItemDecoration(5, 5, 0));
        DetailStickerAdapter detailStickerAdapter = new DetailStickerAdapter(requireActivity(), this.groupSticker.getListItem());
        GroupSticker groupSticker = this.groupSticker;
        // Assigned after construction, so the adapter gets the whole group in addition to the item
        // list passed to its constructor.
        detailStickerAdapter.groupSticker = groupSticker;
        this.rvItemPurchase.setAdapter(detailStickerAdapter);
        FragmentActivity activity = requireActivity();
        ((RequestBuilder) Glide.with(activity).load(this.groupSticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(ivThumb);
        this.tvNamePack.setText(this.groupSticker.getEventName());
        // Example: a group with 12 items shows "12 " followed by the text of the string resource.
        this.tvCapacity.setText(this.groupSticker.getListItem().size() + " " + getString(2131951941));
    }

    @OnClick
    public void onClickDelete() {
        // The third argument is null; the DownloadClickListener receives this fragment, so it can
        // reach groupSticker through the public field.
        DialogUtils.showConfirmDialog(requireActivity(), getString(2131951879), getString(2131952045), null, new DownloadClickListener(this));
    }
}
