package ump.consent;

/** A display cutout inset, in pixels; a null side is left out of the request. */
public final class ScreenInset {
    public Integer top;
    public Integer left;
    public Integer right;
    public Integer bottom;
}
