package app.data.repository

import app.db.group.GroupFontDaoImpl
import app.db.group.GroupInsertAdapter
import app.db.group.GroupStickerDaoImpl
import app.db.group.GroupTemplateInsertAdapter
import B0.p
import h9.b_2
import Y8.c_2

/**
 *  The Function of this class:
 *  insert a list of items into one table inside a transaction and emit the result
 */
internal class GroupWriter(
    private val repository: GroupRepository,
    private val groupTemplates: List<*>,
    private val kind: Int
) : c_2<Any> {
    /**
     * kinds 0 and 1 write through GroupInsertAdapter, and 2 and 3 through the font and sticker
     * DAOs. Any other value binds each entity into one reused statement. kind 1 emits a boolean
     * and the last branch emits true; the others emit the returned list.
     */
    override fun e(emitter: b_2<Any>) {
        when (kind) {
            0 -> {
                val frameDao = repository.database!!.frameDao!!
                val db = frameDao.database as p
                db.b()
                db.c()
                val list: List<*>
                try {
                    list = (frameDao.insertAdapter as GroupInsertAdapter).C(groupTemplates)
                    // m() sits inside the try after the insert, so it is reached only when the
                    // insert returns without throwing. j() in the finally runs on both paths.
                    db.m()
                } finally {
                    db.j()
                }
                emitter.f(list)
            }

            1 -> {
                val itemDao = repository.database!!.groupFrameDao()!!
                val db = itemDao.database as p
                db.b()
                db.c()
                val list: List<*>
                try {
                    list = (itemDao.insertAdapter as GroupInsertAdapter).C(groupTemplates)
                    db.m()
                } finally {
                    db.j()
                }
                // True only when the insert returned at least one element, so an empty input list
                // gives false.
                emitter.f(list.size > 0)
            }

            2 -> {
                val fontDao = repository.database!!.groupFontDao()!! as GroupFontDaoImpl
                val db = fontDao.database
                db.b()
                db.c()
                val list: List<*>
                try {
                    list = fontDao.insertAdapter.C(groupTemplates)
                    db.m()
                } finally {
                    db.j()
                }
                emitter.f(list)
            }

            3 -> {
                val stickerDao = repository.database!!.musicGroupDao()!! as GroupStickerDaoImpl
                val db = stickerDao.database
                db.b()
                db.c()
                val list: List<*>
                try {
                    list = stickerDao.insertAdapter.C(groupTemplates)
                    db.m()
                } finally {
                    db.j()
                }
                emitter.f(list)
            }

            else -> {
                val templateDao = repository.database!!.musicItemDao()!!
                val db = templateDao.database as p
                db.b()
                db.c()
                try {
                    val adapter = templateDao.insertAdapter as GroupTemplateInsertAdapter
                    // One statement serves every entity: each one is bound with z() and then run
                    // with a().
                    val statement = adapter.a()
                    try {
                        for (entity in groupTemplates) {
                            adapter.z(statement, entity)
                            statement.a()
                        }
                    } finally {
                        // n() gets the statement back even when binding or running an entity
                        // throws.
                        adapter.n(statement)
                    }
                    db.m()
                } finally {
                    db.j()
                }
                // Emits true whenever the loop finishes, including for an empty list, because no
                // count is checked.
                emitter.f(true)
            }
        }
        emitter.d()
    }
}
