package app.crop;

/** How the crop frame may be shaped: freely, or at the custom ratio set on the view. */
public enum CropMode {
    FREE,
    CUSTOM
}
