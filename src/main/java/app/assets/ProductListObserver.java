/*
 * Turns an observed list of groups into a flat list of downloaded items, each paired with its
 * group, and publishes it on the owning view model. The kind fixed at construction picks the
 * branch: 0 reads the list as frame groups and sets downloadedFrames, and any other value reads it
 * as font groups and sets downloadedFonts.
 */
package app.assets;

import androidx.lifecycle.Observer;

import model.FontItem;
import shopmanager.FrameDownloadedItem;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse;

import java.util.ArrayList;
import java.util.List;

public final class ProductListObserver implements Observer {
    public final int kind;
    public final ManagerViewModel owner;

    public ProductListObserver(ManagerViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast without a check, so a list whose elements do not match the group type
        // for this kind fails with ClassCastException inside the loop.
        List list = (List) value;
        switch (this.kind) {
            case 0: {
                // Pair every downloaded frame with its group.
                ManagerViewModel viewModel = this.owner;
                // A new list is built on each change; a group with nothing downloaded adds
                // nothing, and an empty input publishes an empty list.
                ArrayList items = new ArrayList<>();
                for (GroupFrame group : (List<GroupFrame>) list) {
                    for (Frame frame : group.getListItem()) {
                        if (frame.getDownloaded()) {
                            FrameDownloadedItem item = new FrameDownloadedItem();
                            // Example: a group of three frames with two downloaded yields two
                            // items, both pointing at that same group.
                            item.root = group;
                            item.sticker = frame;
                            items.add(item);
                        }
                    }
                }
                viewModel.downloadedFrames.setValue(items);
                break;
            }
            default: {
                // Pair every downloaded font with its group.
                ManagerViewModel viewModel = this.owner;
                ArrayList items = new ArrayList<>();
                for (GroupFont group : (List<GroupFont>) list) {
                    for (GroupFontResponse.Font font : group.getListItem()) {
                        if (font.isDownloaded()) {
                            FontItem item = new FontItem();
                            item.group = group;
                            item.font = font;
                            items.add(item);
                        }
                    }
                }
                viewModel.downloadedFonts.setValue(items);
            }
        }
    }
}
