package app.editor.stickers;

import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;

// Forwards a click to the editor activity's action handler.
public final class EditorClickListener implements View.OnClickListener {

    public final AvnEditorActivity activity;

    public EditorClickListener(AvnEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes to onActionClick, whichever view was clicked.
        activity.onActionClick();
    }
}
