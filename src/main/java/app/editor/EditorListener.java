package app.editor;

/** Listens to the photo editor's layers. */
public interface EditorListener {
}
