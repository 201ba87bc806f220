package app.editor.stickers;

import com.belroto.photoeditor.activities.AvnEditorActivity;

// Holds a reference to the editor activity.
public final class ActivityHolder {
    /**
     * Fixed at construction; the holder itself never reads it.
     */
    public final AvnEditorActivity activity;

    public ActivityHolder(AvnEditorActivity activity) {
        this.activity = activity;
    }
}
