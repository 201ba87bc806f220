package app.fragments;

/**
 * The value popup's list listener that IndexedClickListener (kind 0) reads; the first commit does
 * not hold it or open its popup. Only the members read there: the selected index, the values and
 * the card that owns the popup.
 */
public class AlbumActionListener {
    public int selectedIndex;
    public Object values;
    public Object owner;
}
