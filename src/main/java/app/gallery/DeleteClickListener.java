/*
 * Deletes the item that the options dialog's view model marks as current. The platform level
 * decides whether it uses the single-item deletion call or the list deletion call.
 */
package app.gallery;

import android.os.Build;
import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.BottomDialogMoreOptions;

import app.model.VideoAlbumItem;

import java.util.Collections;
import java.util.List;

public final class DeleteClickListener implements View.OnClickListener {
    public final BottomDialogMoreOptions dialog;

    public DeleteClickListener(BottomDialogMoreOptions dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v) {
        int version = Build.VERSION.SDK_INT;
        BottomDialogMoreOptions localDialog = this.dialog;
        // Only API level 29 exactly uses deleteItem; levels 28 and below and 30 and above take the
        // list path.
        if (version == 29) {
            VideoAlbumViewModel viewModel = localDialog.viewModel;
            viewModel.deleteItem(viewModel.getCurrentItem());
        } else {
            VideoAlbumViewModel viewModel = localDialog.viewModel;
            // singletonList gives a fixed-size, one-element list, so deleteItems receives exactly
            // the current item.
            List<VideoAlbumItem> itemsToDelete = Collections.singletonList(viewModel.getCurrentItem());
            viewModel.deleteItems(itemsToDelete);
        }
    }
}
