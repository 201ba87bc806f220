/*
 * Tap handler for one photo cell. It shows the cell's checkmark and, unless the picker activity is
 * in pick-only mode, opens AvnEditorActivity with that photo's path under SELECTED_PHOTOS. In both
 * cases it then finishes the picker.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.activities.PhotoPickerActivity;

import app.gallery.PhotoEntry;
import app.picker.PickerBridge;

public final class PhotoSelectListener implements View.OnClickListener {

    public final PhotoGridAdapter adapter;
    public final PhotoEntry photo;
    public final PhotoHolder holder;

    public PhotoSelectListener(PhotoGridAdapter adapter, PhotoHolder holder, PhotoEntry photo) {
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        this.holder.checkmark.setVisibility(View.VISIBLE);


        PickerBridge picker = this.adapter.picker;

        this.holder.getAdapterPosition();

        this.adapter.selectedPaths.size();

        String str = this.photo.path;

        this.adapter.selectedPaths.contains(str);

        // The bridge's owner must be a PhotoPickerActivity, or this cast fails.
        PhotoPickerActivity activity = (PhotoPickerActivity) picker.owner;

        if (!activity.pickOnly) {
            final Intent intent = new Intent(activity, AvnEditorActivity.class);

            intent.putExtra("SELECTED_PHOTOS", this.photo.path);

            activity.startActivity(intent);

        }

        // finish runs after startActivity, so the editor is already started when the picker
        // closes.
        activity.finish();
    }
}
