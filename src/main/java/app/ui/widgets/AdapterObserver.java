package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddMusicView2;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.ReOrderImageView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView;

/**
 * One observer for several targets. kind selects both the cast type of target and the reaction, so
 * a mismatched pair throws ClassCastException. Kinds: 0 EmptyRecyclerView (shows its empty view when
 * the list empties), 2 AddMusicView2 and 3 ReOrderImageView (back to the first row when rows are
 * added or moved).
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public AdapterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            case 0: {
                EmptyRecyclerView rv = (EmptyRecyclerView) this.target;
                RecyclerView.Adapter adapter = rv.getAdapter();
                // With no adapter or no empty view, visibility is left unchanged.
                if (adapter != null && rv.emptyView != null) {
                    // Exactly one of the list and the empty view is visible afterwards.
                    if (adapter.getItemCount() == 0) {
                        rv.emptyView.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.emptyView.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemRangeInserted(int arg1, int arg2) {
        switch (kind) {
            case 2: {
                ((AddMusicView2) target).getRvDefaultMusic().scrollToPosition(0);
                break;
            }
            case 3: {
                ((ReOrderImageView) target).getRv_photo().scrollToPosition(0);
                break;
            }
        }
    }

    @Override
    public void onItemRangeMoved(int arg1, int arg2, int itemCount) {
        switch (kind) {
            case 2: {
                ((AddMusicView2) target).getRvDefaultMusic().scrollToPosition(0);
                break;
            }
            case 3: {
                ((ReOrderImageView) target).getRv_photo().scrollToPosition(0);
                break;
            }
        }
    }
}
