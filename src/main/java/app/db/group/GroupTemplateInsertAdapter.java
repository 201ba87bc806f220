/*
 * Binds GroupTemplate entities to an insert statement for Room. bind() fills the three
 * placeholders of createQuery() in order: tempId, tempName, then the content list serialized to
 * JSON with Gson.
 */
package app.db.group;

import com.google.gson.Gson;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GroupTemplateInsertAdapter extends EntityInsertionAdapter
{
    public final GroupTemplateDao database;

    /**
     * The owning DAO is stored in the field named database, while the RoomDatabase goes to the
     * superclass.
     */
    public GroupTemplateInsertAdapter(GroupTemplateDao owner, RoomDatabase database)
    {
        super(database);
        this.database = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity)
    {
        GroupTemplate template = (GroupTemplate)entity;
        statement.bindLong(1, template.getTempId());
        // A null name binds SQL NULL instead of a string.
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
        // A null list stores NULL. An empty list serializes to the text [].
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
    }

    @Override
    public final String createQuery()
    {
        // OR IGNORE skips a row that breaks a constraint, such as a key conflict, without raising
        // an error.
        return "INSERT OR IGNORE INTO `GroupTemplate` (`tempId`,`tempName`,`content`) VALUES (?,?,?)";
    }
}
