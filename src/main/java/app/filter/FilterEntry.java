package app.filter;

/** A LUT filter of the editor's filter list: its CGE config and the label shown under it. */
public final class FilterEntry {
    public final String config;
    public final String label;

    public FilterEntry(String config, String label) {
        this.config = config;
        this.label = label;
    }
}
