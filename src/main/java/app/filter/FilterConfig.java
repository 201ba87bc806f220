package app.filter;

/** An overlay of the editor's overlay lists, as the CGE config that blends it in. */
public final class FilterConfig {
    public final String config;

    public FilterConfig(String config) {
        this.config = config;
    }
}
