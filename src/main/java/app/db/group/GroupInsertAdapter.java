/*
 * Turns one entity into an INSERT OR REPLACE row, so a row with the same primary key is
 * overwritten. createQuery picks the statement by kind, and bind fills its placeholders in the
 * order of that statement's column list. Room's EntityInsertionAdapter prepares the statement once
 * and calls bind for each entity. The entity must match the kind, or bind's cast throws
 * ClassCastException.
 */
package app.db.group;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup;

/**
 * Inserts (or replaces) one row of a table, chosen by kind like GroupUpdateAdapter: 0 GroupFont,
 * 1 GroupFrame, 2 MusicGroup, 4 MusicItem, any other value GroupSticker. Lists are stored as JSON text.
 */
public final class GroupInsertAdapter extends EntityInsertionAdapter<Object> {
    private final int kind;

    public GroupInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds 4 and 2 have their own column lists. Every other kind shares the thirteen-column
        // group layout, and only the table name differs. For example, kind 3, which
        // StickerDao_Impl uses, writes into GroupSticker.
        switch (kind) {
            case 4:
                return "INSERT OR REPLACE INTO `MusicItem` (`idMusic`,`nameMusic`,`isFree`,`isPro`,`isReward`,`mp3File`,`duration`,`size`,`sampleRate`,`licening`,`path`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // This column list puts isGone before numberTrack, unlike the table's order. bind
                // follows this list, binding the gone flag at 5 and the track count at 6.
                return "INSERT OR REPLACE INTO `MusicGroup` (`albumId`,`albumName`,`albumDesc`,`albumCover`,`isGone`,`numberTrack`,`listItem`,`rootUrl`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `" + table() + "` (`eventId`,`eventName`,`urlThumb`,`urlZip`,`isAsset`,`isPro`,`isFree`,`isAdReward`,`isDownloaded`,`timeCreate`,`listItem`,`rootUrl`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    private String table() {
        switch (kind) {
            case 0:
                return "GroupFont";
            case 1:
                return "GroupFrame";
            default:
                return "GroupSticker";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 2) {
            MusicGroup group = (MusicGroup) entity;
            statement.bindLong(1, group.albumId);
            bindText(statement, 2, group.getAlbumName());
            bindText(statement, 3, group.getAlbumDesc());
            bindText(statement, 4, group.getAlbumCover());
            statement.bindLong(5, group.getGone() ? 1 : 0);
            statement.bindLong(6, group.getNumberTrack());
            // A new Gson is made for each bind. The list is stored as JSON text, and a null list
            // is written as the text null rather than SQL NULL.
            bindText(statement, 7, new Gson().toJson(group.getListItem()));
            bindText(statement, 8, group.getRootUrl());
            return;
        }
        if (kind == 4) {
            Music music = (Music) entity;
            statement.bindLong(1, music.getIdMusic());
            bindText(statement, 2, music.getNameMusic());
            // Boolean.TRUE.equals turns a null flag into 0, because these MusicItem columns are
            // NOT NULL and would reject a bound NULL.
            statement.bindLong(3, Boolean.TRUE.equals(music.getIsFree()) ? 1 : 0);
            statement.bindLong(4, Boolean.TRUE.equals(music.getIsPro()) ? 1 : 0);
            statement.bindLong(5, Boolean.TRUE.equals(music.getIsReward()) ? 1 : 0);
            bindText(statement, 6, music.getMp3File());
            bindText(statement, 7, music.getDuration());
            bindText(statement, 8, music.getSize());
            bindText(statement, 9, music.getSampleRate());
            // The license object goes into the licening column as JSON text.
            bindText(statement, 10, new Gson().toJson(music.getLicense()));
            bindText(statement, 11, music.getPath());
            statement.bindLong(12, music.isDownloaded() ? 1 : 0);
            return;
        }
        GroupItem item = (GroupItem) entity;
        statement.bindLong(1, item.eventId);
        bindText(statement, 2, item.getEventName());
        bindText(statement, 3, item.getUrlThumb());
        bindText(statement, 4, item.getUrlZip());
        // Group flags keep three states through bindFlag, because these columns allow NULL.
        bindFlag(statement, 5, item.isAsset());
        bindFlag(statement, 6, item.isPro());
        bindFlag(statement, 7, item.isFree());
        bindFlag(statement, 8, item.isAdReward());
        bindFlag(statement, 9, item.isDownloaded());
        bindText(statement, 10, item.getTimeCreate());
        bindText(statement, 11, new Gson().toJson(item.getListItem()));
        bindText(statement, 12, item.getRootUrl());
        // A null size is stored as SQL NULL rather than 0.
        if (item.size == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, item.size);
        }
    }

    /**
     * A null value becomes SQL NULL, and anything else is bound as text.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** true 1, false 0, null SQL NULL. */
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }
}
