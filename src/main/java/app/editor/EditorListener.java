package app.editor;

import app.sticker.StickerItem;

/** Listens to the photo editor's layers. */
public interface EditorListener {
    /** A tap on a layer without moving it. */
    void onStickerSelected(StickerItem sticker);
}
