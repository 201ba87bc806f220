package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.colorpicker.MirrorFragment;

/**
 * The mirror screen's 3D effect list whose rows are EffectViewHolder; the first commit holds the
 * row but not the list. Only the members the row uses.
 */
public abstract class EffectAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    public MirrorFragment fragment;
    public List<EffectItem> items;
    public int selectedPosition;
    public long lastClickTime;
}
