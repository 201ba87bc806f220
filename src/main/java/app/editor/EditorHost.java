package app.editor;

/** The screen that hosts the photo editor's tool lists and filter sliders. */
public interface EditorHost {
}
