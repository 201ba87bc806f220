/*
 * Routes LiveData values to a gallery or sticker fragment, with the mode fixed at construction
 * deciding how the value is cast and which fragment type is expected. Mode 0 takes a Pair whose
 * second element is a PhotoItem and copies its selected flag onto the matching item in the photo
 * adapter's current list. Mode 1 takes an Integer and stores it as the adapter's maxPick. Any
 * other mode takes a List and passes it to the sticker fragment's adapter.
 */
package app.pickphoto;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.AllPackageStickerDownloadedFragment;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.DetailGalleryFragment;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter.PhotoAdapter;

import model.PhotoItem;

import java.util.List;

public final class GalleryObserver implements Observer {
    public final int mode;
    public final BaseFragment fragment;

    public GalleryObserver(int mode, BaseFragment baseFragment) {
        this.mode = mode;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0:

                Pair pair = (Pair) t;
                DetailGalleryFragment galleryFragment = (DetailGalleryFragment) fragment;
                // getClass serves only as a null check: a null fragment throws here before the
                // pair is inspected.
                galleryFragment.getClass();
                if (pair != null) {
                    PhotoItem item = (PhotoItem) pair.second;
                    PhotoAdapter photoAdapter = galleryFragment.adapter;
                    List<Object> differ = photoAdapter.getCurrentList();
                    // indexOf compares with equals, so finding the row depends on how PhotoItem
                    // defines equality; -1 means the item isn't in the current list and nothing
                    // changes.
                    int index = differ.indexOf(item);
                    if (index != -1) {
                        ((PhotoItem) differ.get(index))
                                .selected = item.selected;
                        // Only the one changed row is rebound, not the whole list.
                        photoAdapter.notifyItemChanged(index);
                    }
                }
                return;

            case 1:
                DetailGalleryFragment detailFragment = (DetailGalleryFragment) fragment;
                Integer num = (Integer) t;
                PhotoAdapter photoAdapter2 = detailFragment.adapter;
                // If the adapter doesn't exist yet, the incoming limit is dropped rather than kept
                // for later.
                if (photoAdapter2 != null) {
                    photoAdapter2.maxPick = num;
                    return;
                }
                return;

            default:
                AllPackageStickerDownloadedFragment stickerFragment = (AllPackageStickerDownloadedFragment) fragment;
                List list = (List) t;
                BaseAdapter baseAdapter = stickerFragment.adapter;
                // Same rule as above: with no adapter yet, the list is ignored.
                if (baseAdapter != null) {
                    baseAdapter.setData(list);
                    return;
                }
                return;
        }
    }
}
