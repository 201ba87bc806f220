package app.data.repository

import android.annotation.SuppressLint
import app.db.group.GroupFrameQuery
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import B0.p
import B0.t_2
import D9.f_2
import h9.c_2

@SuppressLint("StaticFieldLeak")
class GroupRepository {

    /**
     * Must be set before groupFrames or removeGroupItem is used, because both dereference it with
     * !!.
     */
    var database: VideoSlideShowDatabaseNew? = null

    /**
     * Each access builds a new query and a new GroupFrameQuery, and nothing is cached.
     */
    val groupFrames
        get() = run {
            val frameDao = database!!.frameDao!!
            val query = t_2.d(0, "SELECT * FROM GroupFrame")
            (frameDao.database as p).e.b(arrayOf("GroupFrame"), GroupFrameQuery(frameDao, query, 1))
        }

    fun removeGroupItem(groupItem: GroupItem?) {
        val observable = c_2(GroupItemCheck(groupItem, this, 0))
        val scheduler = f_2.a
        // The same scheduler, f_2.a, is passed to both F and q.
        observable.F(scheduler).q(scheduler).C()
    }

    companion object {
        @JvmField
        var instance: GroupRepository? = null
    }
}
