/*
 * Click handler for a sticker group. With a connection and an in-app purchase, it starts a
 * background download task for the group's zip. Otherwise it shows the no-internet message or the
 * unlock dialog. The task is set up with the group's item type, zip URL and event name, and with
 * an OverlayAdapter as its download callback. It is kept on the activity as downloadTask.
 */
package app.editimg.listeners;

import app.preview.VideoTaskDispatcher;

import android.view.View;

import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

public final class StickerDownloadClickListener implements View.OnClickListener {

    public final EditImageActivity activity;
    public final GroupSticker sticker;

    public StickerDownloadClickListener(EditImageActivity activity, GroupSticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        EditImageActivity activity = this.activity;
        GroupSticker groupSticker = this.sticker;
        // A null sticker makes the click do nothing.
        if (groupSticker != null) {
            if (!NetworkUtil.isConnectInternet(activity)) {
                activity.showMessage(R.string.const_error_not_internet);
            } else if (AdsTestUtils.isInAppPurchase(activity)) {
                ItemType itemType = groupSticker.getItemType();
                String eventName = groupSticker.getEventName();
                String urlZip = groupSticker.getUrlZip();
                OverlayAdapter overlayAdapter = new OverlayAdapter(activity, groupSticker);
                // Drops the activity's reference to any earlier task before a new one takes its
                // place.
                if (activity.downloadTask != null) {
                    activity.downloadTask = null;
                }

                // All fields are set before execute(), so the task sees context, callback, item
                // type, zip URL and event name.
                VideoTaskDispatcher editorStateHolder = new VideoTaskDispatcher(5);
                editorStateHolder.setActivity(activity);
                editorStateHolder.setDownloadCallback(overlayAdapter);
                editorStateHolder.setType(itemType);
                editorStateHolder.setUrl(urlZip);
                editorStateHolder.setEventName(eventName);

                // Stored on the activity before execute(), so the activity holds the running task.
                activity.downloadTask = editorStateHolder;
                editorStateHolder.execute();
            } else if (!NetworkUtil.isConnectInternet(activity)) {
                activity.showMessage(R.string.const_error_not_internet);
            } else {
                activity.showUnlockDialog(true);
            }
        }
    }
}
