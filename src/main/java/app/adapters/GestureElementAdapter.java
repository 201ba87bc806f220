package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The collage element list whose rows are CallbackItemHolder; the first commit holds the row but
 * not the list. Only the members the row uses: the entries, the selected index and the callback
 * that the picked element is handed to.
 */
public abstract class GestureElementAdapter extends RecyclerView.Adapter<CallbackItemHolder> {
    public List<ItemEntry> entries;
    public int selectedIndex;
    public SelectionCallback callback;
}
