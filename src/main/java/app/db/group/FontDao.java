/*
 * Gives the GroupFont rows as LiveData, so observers get the list again after the table changes.
 */
package app.db.group;

import androidx.lifecycle.LiveData;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;
import java.util.List;

/** The GroupFont table. */
public interface FontDao {
    LiveData<List<GroupFont>> getAllLiveDataGroupFont();
}
