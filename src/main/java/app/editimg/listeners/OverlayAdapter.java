/*
 * Connects one sticker group's download to the editor screen. The loading indicator shows while
 * the download runs. On completion, the group's record is updated from the downloaded folder and
 * handed to the repository before the screen is told.
 */
package app.editimg.listeners;

import com.google.android.gms.internal.measurement.k1_2;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import java.io.File;

import app.data.repository.GroupRepository;
import app.files.SlideshowFileUtils;

/**
 * A sticker group downloaded from the editor's sticker panel: the group is stored as downloaded,
 * with its folder as root, and the panel is loaded again.
 */
public final class OverlayAdapter implements callback.OverlayAdapter {
    public final EditImageActivity activity;
    public final GroupSticker groupSticker;

    public OverlayAdapter(EditImageActivity activity, GroupSticker groupSticker) {
        this.activity = activity;
        this.groupSticker = groupSticker;
    }

    @Override
    public void showLoading() {
        activity.showLoading(true);
    }

    /**
     * Progress is ignored; only the loading indicator is switched on and off.
     */
    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void hideLoading() {
        activity.showLoading(false);
    }

    @Override
    public void onDownloadComplete(String path) {
        groupSticker.setDownloaded(true);
        groupSticker.setRootUrl(path);
        // The stored size is measured from the folder at path after the download.
        groupSticker.setSize(SlideshowFileUtils.INSTANCE.getDirectorySize(new File(path)));
        groupSticker.setTimeCreate(k1_2.u());
        // Each sticker's thumbnail becomes a path under the group root: a sticker named a gets
        // "/a".
        for (GroupStickerResponse.Sticker item : groupSticker.getListItem()) {
            item.setUrlThumb("/" + item.getName());
        }
        // The repository is created on first need with the app's database, then reused through the
        // static instance.
        if (GroupRepository.instance == null) {
            GroupRepository repository = new GroupRepository();
            repository.setDatabase(VideoSlideShowDatabaseNew.getInstance());
            GroupRepository.instance = repository;
        }
        GroupRepository.instance.removeGroupItem(groupSticker);
        activity.showMessage(R.string.download_successful);
        // The success message is shown first, then the activity's saveImageAsync runs.
        activity.saveImageAsync();
    }
}
