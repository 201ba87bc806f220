package model;

/** A crop ratio offered in a ratio strip: its label, width to height, and its two icons. */
public final class AspectRatio {
    public final String name;
    public final int width;
    public final int height;
    public final int icon;
    public final int selectedIcon;

    public AspectRatio(String name, int width, int height, int icon, int selectedIcon) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}
