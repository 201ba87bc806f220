/*
 * Binds GroupTemplate entities to an UPDATE statement for Room. Placeholders 1 to 3 set tempId,
 * tempName and the Gson JSON of content, and placeholder 4 picks the row by tempId.
 */
package app.db.group;

import com.google.gson.Gson;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GroupTemplateUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    public final GroupTemplateDao database;

    /**
     * The owning DAO is kept in the field named database, while the RoomDatabase is passed to the
     * superclass.
     */
    public GroupTemplateUpdateAdapter(GroupTemplateDao owner, RoomDatabase database)
    {
        super(database);
        this.database = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity)
    {
        GroupTemplate template = (GroupTemplate)entity;
        statement.bindLong(1, template.getTempId());
        // A null name is written as SQL NULL.
        if(template.getTempName() == null)
        {
            statement.bindNull(2);
        } else
        {
            statement.bindString(2, template.getTempName());
        }
        // The template list is stored as JSON text
        List<Template> content = template.getContent();
        String json;
        // A null list becomes NULL. An empty list is written as [].
        if(content == null)
        {
            json = null;
        } else
        {
            json = new Gson().toJson(content);
        }
        if(json == null)
        {
            statement.bindNull(3);
        } else
        {
            statement.bindString(3, json);
        }
        // The WHERE placeholder gets the same tempId as the SET, so the row is found by its id and
        // that id is rewritten to itself. A template with id 7 updates only the row with tempId 7.
        statement.bindLong(4, template.getTempId());
    }

    @Override
    public final String createQuery()
    {
        // OR ABORT stops this statement on a constraint violation, undoes its changes and reports
        // the error.
        return "UPDATE OR ABORT `GroupTemplate` SET `tempId` = ?,`tempName` = ?,`content` = ? WHERE `tempId` = ?";
    }
}
