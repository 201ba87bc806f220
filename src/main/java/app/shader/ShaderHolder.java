package app.shader;

/** Follows a pager's scroll: offset within the page and the page's position. */
public interface ShaderHolder {
    void onPageScrolled(float offset, int position);
}
