/*
 * Gives the GroupSticker rows as LiveData and deletes one sticker, returning how many rows were
 * removed.
 */
package app.db.group;

import androidx.lifecycle.LiveData;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import java.util.List;

/** The GroupSticker table. */
public interface StickerDao {
    LiveData<List<GroupSticker>> getLiveDataSticker();

    int delete(GroupSticker sticker);
}
