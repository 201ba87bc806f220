/*
 * Room update adapter shared by four entity tables, with the table chosen by the integer given at
 * construction: 0 is GroupFont, 1 is GroupFrame, 2 is MusicGroup and any other value is
 * GroupSticker. createQuery supplies the UPDATE statement for that table. bind fills its
 * placeholders from the entity, in the same column order, with the primary key bound last for the
 * WHERE clause. Nullable Boolean flags are written as 1, 0 or NULL, and item lists are written as
 * JSON text by Gson. The entity passed to bind must match the chosen table, because each case
 * casts to its own class.
 */
package app.db.group;

import com.google.gson.Gson;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's base class compiles createQuery() and calls bind() once for each entity it updates.
 */
public final class GroupUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * networkState is the database the statements run on, and i selects the table for both
     * createQuery and bind.
     */
    public GroupUpdateAdapter(RoomDatabase networkState, boolean withTransaction, final int i) {
        super(networkState);
        this.i = i;
    }

    @Override
    public final String createQuery() {
        // Only 0, 1 and 2 are matched, so any other value, such as 3 or -1, falls to the
        // GroupSticker statement.
        switch (i) {
            case 0:
                // Has fourteen placeholders: thirteen SET columns and then the key in WHERE. OR
                // ABORT makes a constraint conflict fail the statement.
                return "UPDATE OR ABORT `GroupFont` SET `eventId` = ?,`eventName` = ?,`urlThumb` = ?,`urlZip` = ?,`isAsset` = ?,`isPro` = ?,`isFree` = ?,`isAdReward` = ?,`isDownloaded` = ?,`timeCreate` = ?,`listItem` = ?,`rootUrl` = ?,`size` = ? WHERE `eventId` = ?";
            case 1:
                return "UPDATE OR ABORT `GroupFrame` SET `eventId` = ?,`eventName` = ?,`urlThumb` = ?,`urlZip` = ?,`isAsset` = ?,`isPro` = ?,`isFree` = ?,`isAdReward` = ?,`isDownloaded` = ?,`timeCreate` = ?,`listItem` = ?,`rootUrl` = ?,`size` = ? WHERE `eventId` = ?";
            case 2:
                // MusicGroup has its own columns: eight SET placeholders and albumId as the key in
                // position 9.
                return "UPDATE OR ABORT `MusicGroup` SET `albumId` = ?,`albumName` = ?,`albumDesc` = ?,`albumCover` = ?,`isGone` = ?,`numberTrack` = ?,`listItem` = ?,`rootUrl` = ? WHERE `albumId` = ?";
            default:
                // Same column layout and placeholder count as the GroupFont and GroupFrame
                // statements, but aimed at the GroupSticker table.
                return "UPDATE OR ABORT `GroupSticker` SET `eventId` = ?,`eventName` = ?,`urlThumb` = ?,`urlZip` = ?,`isAsset` = ?,`isPro` = ?,`isFree` = ?,`isAdReward` = ?,`isDownloaded` = ?,`timeCreate` = ?,`listItem` = ?,`rootUrl` = ?,`size` = ? WHERE `eventId` = ?";
        }

    }

    /**
     * Positions start at 1 and must follow the column order that createQuery gives for the same i.
     * A shift would write values into the wrong columns.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        // Reused for every flag after isAsset in the GroupFont case.
        Integer v;
        switch (i) {
            case 0:
                final GroupFont entity = (GroupFont) entityObj;
                // eventId is bound as SET column 1 and again as the WHERE key at 14, so the row is
                // matched by the entity's own id and its key is rewritten with the same value.
                statement.bindLong(1, entity.eventId);
                if (entity.getEventName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventName());
                }
                if (entity.getUrlThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrlThumb());
                }
                if (entity.getUrlZip() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrlZip());
                }
                // Converts the three-state flag: null binds NULL, true binds 1 and false binds 0.
                // The read path turns any non-zero value back into true.
                Boolean tmp = entity.isAsset();
                Integer v_ = tmp == null ? null : tmp ? 1 : 0;
                if (v_ == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, v_);
                }
                tmp = entity.isPro();
                v = tmp == null ? null : tmp ? 1 : 0;
                if (v == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, v);
                }
                tmp = entity.isFree();
                v = tmp == null ? null : tmp ? 1 : 0;
                if (v == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, v);
                }
                tmp = entity.isAdReward();
                v = tmp == null ? null : tmp ? 1 : 0;
                if (v == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, v);
                }
                tmp = entity.isDownloaded();
                v = tmp == null ? null : tmp ? 1 : 0;
                if (v == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, v);
                }
                if (entity.getTimeCreate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTimeCreate());
                }
                final List listItem_ = entity.getListItem();
                // A new Gson instance serializes the list. Gson writes a null list as the text
                // null, not as SQL NULL.
                final String json = new Gson().toJson(listItem_);
                if (json == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, json);
                }
                if (entity.getRootUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRootUrl());
                }
                // size is a boxed Long, so a missing size is stored as NULL, not 0.
                if (entity.size == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.size);
                }
                // The key comes last, filling the WHERE placeholder after the thirteen SET values.
                statement.bindLong(14, entity.eventId);
                return;

            case 1:
                // The GroupFrame case uses the same fourteen-position layout as GroupFont, only
                // with a different entity class.
                final GroupFrame entity_ = (GroupFrame) entityObj;
                statement.bindLong(1, entity_.eventId);
                if (entity_.getEventName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity_.getEventName());
                }
                if (entity_.getUrlThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity_.getUrlThumb());
                }
                if (entity_.getUrlZip() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity_.getUrlZip());
                }
                // The same null, 1, 0 mapping is applied to each of the five flags, with a
                // separate local for each.
                Boolean _tmp = entity_.isAsset();
                Integer _tmpValor_ = _tmp == null ? null : _tmp ? 1 : 0;
                if (_tmpValor_ == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpValor_);
                }
                _tmp = entity_.isPro();
                Integer _tmpValor = _tmp == null ? null : _tmp ? 1 : 0;
                if (_tmpValor == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpValor);
                }
                _tmp = entity_.isFree();
                Integer _tmpValor_01 = _tmp == null ? null : _tmp ? 1 : 0;
                if (_tmpValor_01 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpValor_01);
                }
                _tmp = entity_.isAdReward();
                Integer _tmpValor_011 = _tmp == null ? null : _tmp ? 1 : 0;
                if (_tmpValor_011 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmpValor_011);
                }
                _tmp = entity_.isDownloaded();
                Integer _tmpValor_0111 = _tmp == null ? null : _tmp ? 1 : 0;
                if (_tmpValor_0111 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpValor_0111);
                }
                if (entity_.getTimeCreate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity_.getTimeCreate());
                }
                // The frame's item list is stored as JSON text in column 11, as in the font case.
                final List listValor = entity_.getListItem();
                final String jsonValor = new Gson().toJson(listValor);
                if (jsonValor == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, jsonValor);
                }
                if (entity_.getRootUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity_.getRootUrl());
                }
                if (entity_.size == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity_.size);
                }
                // Binds the WHERE key, the same eventId as position 1.
                statement.bindLong(14, entity_.eventId);
                return;

            case 2:
                // The MusicGroup case uses the shorter nine-placeholder statement: eight SET
                // columns and then albumId.
                final MusicGroup entity__ = (MusicGroup) entityObj;
                statement.bindLong(1, entity__.albumId);
                if (entity__.getAlbumName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity__.getAlbumName());
                }
                if (entity__.getAlbumDesc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity__.getAlbumDesc());
                }
                if (entity__.getAlbumCover() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity__.getAlbumCover());
                }
                // getGone is bound straight to 1 or 0 with no NULL branch, unlike the Boolean
                // flags of the other cases.
                statement.bindLong(5, entity__.getGone() ? 1L : 0L);
                // The track count is widened to long, because bindLong is the only integer binder.
                statement.bindLong(6, (long) entity__.getNumberTrack());
                // The typed List<Music> is serialized by Gson the same way the other cases
                // serialize their lists.
                final List<Music> listItem__ = entity__.getListItem();
                final String json_ = new Gson().toJson(listItem__);
                if (json_ == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, json_);
                }
                if (entity__.getRootUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity__.getRootUrl());
                }

                // albumId fills the WHERE placeholder, so the row is matched by its own album id.
                statement.bindLong(9, entity__.albumId);
                return;

            default:
                // Any i other than 0, 1 or 2 casts the entity to GroupSticker, so a different
                // entity type here throws ClassCastException.
                final GroupSticker entityA = (GroupSticker) entityObj;
                statement.bindLong(1, entityA.eventId);
                if (entityA.getEventName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityA.getEventName());
                }
                if (entityA.getUrlThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityA.getUrlThumb());
                }
                if (entityA.getUrlZip() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityA.getUrlZip());
                }
                // Each sticker flag goes through the same null, 1, 0 conversion, in positions 5 to
                // 9.
                Boolean data = entityA.isAsset();
                Integer valueAV = data == null ? null : data ? 1 : 0;
                if (valueAV == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, valueAV);
                }
                data = entityA.isPro();
                Integer valueBV = data == null ? null : data ? 1 : 0;
                if (valueBV == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, valueBV);
                }
                data = entityA.isFree();
                Integer valueCV = data == null ? null : data ? 1 : 0;
                if (valueCV == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, valueCV);
                }
                data = entityA.isAdReward();
                Integer valueDV = data == null ? null : data ? 1 : 0;
                if (valueDV == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, valueDV);
                }
                data = entityA.isDownloaded();
                Integer valueEV = data == null ? null : data ? 1 : 0;
                if (valueEV == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, valueEV);
                }
                if (entityA.getTimeCreate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entityA.getTimeCreate());
                }
                List listItemA = entityA.getListItem();
                // Serializes the sticker item list for column 11.
                String jsonP = new Gson().toJson(listItemA);
                if (jsonP == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, jsonP);
                }
                if (entityA.getRootUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entityA.getRootUrl());
                }
                if (entityA.size == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entityA.size);
                }
                // Binds the WHERE key, matching the row by the sticker's own eventId.
                statement.bindLong(14, entityA.eventId);
        }
    }

    /**
     * Fixed at construction, so one instance always builds and binds statements for a single
     * table.
     */
    public final int i;
}
