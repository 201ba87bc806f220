/*
 * Sends the sticker details screen's bound clicks to the screen by kind; ButterKnife's debouncing
 * base filters rapid repeat clicks before doClick runs.
 */
package handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.StickerDetailsActivity;

/** The sticker details screen's clicks as its binding sets them: 0 the bottom button, 1 back. */
public final class BindingClickListener extends DebouncingOnClickListener {
    public final StickerDetailsActivity target;
    public final int kind;

    public BindingClickListener(StickerDetailsActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void doClick(View view) {
        // Only 0 downloads; every other kind, not just 1, goes back.
        if (kind == 0) {
            target.onClickDownload();
        } else {
            target.onClickBack();
        }
    }
}
