package listeners;

/** Told of the LUT filter picked in the editor's filter list. */
public interface FilterSelectListener {
    void applyFilter(String config);
}
