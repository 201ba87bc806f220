package app.createvideo;

/** Told which item of a group's list was clicked: the group, the item's position and the item (may be null). */
public interface OnItemClickListener {
    void onItemClick(Object group, int position, Object item);
}
