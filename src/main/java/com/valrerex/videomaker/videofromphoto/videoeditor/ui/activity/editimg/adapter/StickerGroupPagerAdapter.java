/*
 * Builds the pages on demand: the pager calls instantiateItem when it needs a page and destroyItem
 * when it drops one. The RecyclerView itself serves as the page's key object, which is why
 * isViewFromObject only compares identity.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;

import java.util.List;

import app.pager.ItemSource;

/** One page per sticker group in the editor's sticker panel, each a grid of the group's stickers. */
public final class StickerGroupPagerAdapter extends ItemSource {
    public final List groups;
    public final Object callback;

    /**
     * groups is kept as given, not copied. Each element must be a GroupSticker, because
     * instantiateItem casts it and throws ClassCastException otherwise.
     */
    public StickerGroupPagerAdapter(List groups, Object callback) {
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(container.getContext());
        // A new four-column grid and StickerAdapter are made each time a page is instantiated, so
        // nothing is reused between visits to a page.
        page.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        page.setAdapter(new StickerAdapter(container.getContext(), (GroupSticker) groups.get(position), callback));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
