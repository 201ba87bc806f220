package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

/**
 * BaseAdapter on a ListAdapter: the list is handed in with submitList and diffed with the given
 * callback; subclasses only supply getViewHolder, and the holder does the binding and its clicks.
 */
public abstract class BaseAdapter2 extends ListAdapter<Object, BaseViewHolder> {
    public Context mContext;

    public BaseAdapter2(DiffUtil.ItemCallback diffCallback, Context context) {
        super(diffCallback);
        this.mContext = context;
    }

    public abstract BaseViewHolder getViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = getItem(position);
        holder.onBindView(item, position);
        holder.itemView.setOnClickListener(v -> holder.onItemClick(item, position));
    }
}
