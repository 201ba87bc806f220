package app.colorpicker;

/** Listens to the photo editor's tool panels. */
public interface PanelCallback {
}
