/*
 * Dispatches callbacks from several interfaces through one class, choosing behaviour in each
 * method by the type integer given at construction. accept consumes Rx values: it drops, logs or
 * reports errors, and writes incoming lists to the database through GroupWriter on the shared
 * GroupRepository, which it creates lazily. apply turns network responses into GroupItem lists, or
 * merges incoming music groups with the local table. c parses JSON objects into N_2, A_2 or K_2, b
 * rebuilds an object from a Bundle, and a forwards to a t_2 listener. An instance holds only its
 * type, so the same number can mean different things depending on which method receives it.
 */
package app.sticker.mapper

import C6.A_2
import C6.K_2
import C6.N_2
import C6.s0_2
import C6.t0_2
import G3.d_2
import G3.f_2
import K0.t_2
import K0.u_2
import K0.v_2
import U3.e_2
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import app.data.repository.GroupRepository
import app.data.repository.GroupWriter
import app.data.repository.ResultFunctions
import com.google.android.gms.internal.measurement.k1_2
import com.google.firebase.datatransport.TransportRegistrar
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFrameResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import util.Strings
import v6.c_2
import v6.o_2
import java.io.IOException
import java.nio.charset.Charset

/**
 * Callback dispatcher, chọn hành vi theo [type]
 *
 * @param type Mã loại đăng ký
 * */
class TaskDispatcher(val type: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>,
    d_2,
    e_2,
    f_2,
    c_2,
    u_2,
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Handles an emitted value: errors, save results or lists to write into the database
     * @param result the emitted value
     * */
    override fun accept(result: Any) {
        // Only the save branches use this, to give a newly created repository the database
        // singleton.
        val database = VideoSlideShowDatabaseNew.Companion

        // A type that matches no branch below falls to the else branch, which casts result to a
        // list and writes it as groups. For example, TaskDispatcher(TYPE_FOR_REPORT).accept(x)
        // ends there.
        when (type) {
            // The message is read and discarded, so the error stops here without being logged.
            TYPE_FOR_ERROR -> {
                (result as Throwable).message
            }
            TYPE_SAVE_RESULT -> {
                // Only the cast happens. A non-Boolean value throws ClassCastException inside this
                // consumer.
                result as Boolean
            }
            TYPE_CALL_BACK -> {
                // TYPE_CALL_BACK is the error consumer that the write subscriptions below pass, so
                // their failures reach LOG_FAILURE.
                ResultFunctions.LOG_FAILURE.invoke(result as Throwable)
            }
            TYPE_CALL_BACK_NOTIFY -> {
                result as Boolean
            }
            TYPE_CALL_BACK_ERROR -> {
                ResultFunctions.LOG_ERROR.invoke(result as Throwable)
            }
            TYPE_FOR_SAVE_MUSIC -> {
                // Every save branch repeats this step. On first use a GroupRepository is created,
                // given the database singleton if it lacks one, and stored in the shared instance
                // for all later writes.
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                val instance = GroupRepository.instance!!
                // The number given to GroupWriter selects the table: 0 music, 1 groups, 2 fonts, 3
                // stickers, 4 templates, 5 frames. Music, sticker and frame writes set no scheduler
                // before subscribe().
                val insertSound: Observable<Any> = Observable.create(GroupWriter(instance, result as List<*>, 0))
                // Since no scheduler is set, GroupWriter runs on whatever thread calls accept.
                // onNext values are ignored.
                insertSound.subscribe({ }, TaskDispatcher(TYPE_CALL_BACK))
            }
            TYPE_LOG_ERROR, TYPE_LOG_TEMPLATE_ERROR, TYPE_LOG_STICKER_ERROR, TYPE_LOG_FONT_ERROR, TYPE_LOG_FRAME_ERROR -> {
                // All five error types share this path. result must be a Throwable, and it is
                // passed to CrashReporter.
                crash.CrashReporter.getInstance().recordException(result as Throwable)
            }
            TYPE_FOR_SAVE_TEMPLATE -> {
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                val instance = GroupRepository.instance!!
                val saveTemplates: Observable<Any> = Observable.create(GroupWriter(instance, result as List<*>, 4))
                val scheduler = Schedulers.io()
                // Both subscription and observation use IO. The Boolean from GroupWriter goes to a
                // TYPE_SAVE_RESULT dispatcher, which only casts it.
                saveTemplates.subscribeOn(scheduler).observeOn(scheduler)
                    .subscribe(TaskDispatcher(TYPE_SAVE_RESULT), TaskDispatcher(TYPE_CALL_BACK))
            }
            TYPE_FOR_SAVE_STICKER -> {
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                val instance = GroupRepository.instance!!
                val saveStickers: Observable<Any> = Observable.create(GroupWriter(instance, result as List<*>, 3))
                saveStickers.subscribe({ }, TaskDispatcher(TYPE_CALL_BACK))
            }
            TYPE_FOR_SAVE_FRAME -> {
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                // This reads the shared instance directly instead of through a local value. Mode 5
                // writes frames.
                val saveFrames: Observable<Any> = Observable.create(GroupWriter(GroupRepository.instance!!, result as List<*>, 5))
                saveFrames.subscribe({ }, TaskDispatcher(TYPE_CALL_BACK))
            }
            TYPE_FOR_SAVE_FONT -> {
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                val instance = GroupRepository.instance!!
                val composable: Observable<Any> = Observable.create(GroupWriter(instance, result as List<*>, 2))
                val scheduler = Schedulers.io()
                // Fonts are written in mode 2 on IO, and success values are ignored.
                composable.subscribeOn(scheduler).observeOn(scheduler).subscribe({ }, TaskDispatcher(TYPE_CALL_BACK))
            }
            else -> {
                if (GroupRepository.instance == null) {
                    val repository = GroupRepository()
                    if (repository.database == null) {
                        repository.database = database.getInstance()
                    }
                    GroupRepository.instance = repository
                }
                val instance = GroupRepository.instance!!
                // This fallback writes in mode 1, groups, for any type with no branch of its own.
                val saveGroups: Observable<Any> = Observable.create(GroupWriter(instance, result as List<*>, 1))
                val scheduler = Schedulers.io()
                saveGroups.subscribeOn(scheduler).observeOn(scheduler).subscribe({ }, TaskDispatcher(TYPE_CALL_BACK))
            }
        }
    }

    /**
     * Maps an input value
     * @param observable the value to map
     * @return report bytes, the mapped group items or the merged music groups
     * */
    override fun apply(observable: Any): Any {
        // Types without a branch, TYPE_FOR_ERROR (0) among them, reach the else branch and are
        // treated as a list of MusicGroup.
        when (type) {
            TYPE_FOR_REPORT -> {
                val report = observable as s0_2
                // The string built from the report is encoded as UTF-8 bytes.
                return D6.a_2.a.p(report).toByteArray(Charset.forName("UTF-8"))
            }
            TYPE_FOR_STICKER -> {
                val stickerResponse =
                    (observable as GroupStickerResponse)
                // urlRoot is prefixed to each item's thumb and zip paths, for example "root/" plus
                // "a.png" gives "root/a.png". An empty thumb stays empty, so the root alone is
                // never stored as a thumb.
                val poster = stickerResponse.urlRoot
                val stickers =
                    ArrayList<GroupItem>()
                for (a in stickerResponse.list) {
                    val sticker: GroupItem =
                        GroupSticker()
                    sticker.setEventId(a.eventId)
                    sticker.setEventName(a.eventName)
                    sticker.setUrlThumb(
                        if (TextUtils.isEmpty(a.urlThumb))
                            ""
                        else
                            Strings.builder(poster).append(a.urlThumb).toString()
                    )
                    // The zip path has no empty check, so an empty urlZip leaves just the root.
                    sticker.setUrlZip(poster + a.urlZip)
                    sticker.setPro(a.pro)
                    sticker.setAdReward(a.adReward)
                    sticker.setFree(a.free)
                    sticker.setRootUrl(poster)
                    // Mapped stickers start as not downloaded and not assets. That state changes
                    // only after a download elsewhere.
                    sticker.setDownloaded(false)
                    sticker.setListItem(a.content)
                    sticker.setAsset(false)
                    stickers.add(sticker)
                }

                return stickers
            }
            TYPE_FOR_FRAME -> {
                val response = observable as GroupFrameResponse
                val root = response.urlRoot
                // Frames fill the same fields as stickers but read the flags from isPro, isReward
                // and isFree. map returns a List instead of an ArrayList.
                return response.listData.map { a ->
                    val frame = GroupFrame()
                    frame.setEventId(a.eventId)
                    frame.setEventName(a.eventName)
                    frame.setUrlThumb(if (TextUtils.isEmpty(a.urlThumb)) "" else root + a.urlThumb)
                    frame.setUrlZip(root + a.urlZip)
                    frame.setPro(a.isPro)
                    frame.setAdReward(a.isReward)
                    frame.setFree(a.isFree)
                    frame.setRootUrl(root)
                    frame.setDownloaded(false)
                    frame.setListItem(a.frames)
                    frame.setAsset(false)
                    frame
                }
            }
            // This branch maps a GroupFontResponse into GroupFont items. It sets no zip URL and no
            // pro or downloaded flags, and of the three mappings it is the only one that calls
            // setTimeCreate.
            TYPE_FOR_GROUP_STICKER -> {
                val response = observable as GroupFontResponse
                val listItemSync =
                    ArrayList<GroupItem>()
                val rootUrl = response.urlRoot
                for (a in response.groupFontList) {
                    val sticker: GroupItem =
                        GroupFont()
                    sticker.setEventId(a.cateFontID)
                    sticker.setEventName(a.cateFont)
                    sticker.setListItem(a.content)
                    // Unlike stickers and frames, the thumb is joined with no empty check, so an
                    // empty cateFontThumb yields the root alone.
                    sticker.setUrlThumb(rootUrl + a.cateFontThumb)
                    sticker.setTimeCreate(k1_2.u())
                    sticker.setAsset(false)
                    sticker.setRootUrl(rootUrl)
                    listItemSync.add(sticker)
                }

                return listItemSync
            }
            else -> {
                var list: List<*> = observable as List<*>
                val db =
                    synchronized(VideoSlideShowDatabaseNew::class.java) {
                        VideoSlideShowDatabaseNew.Companion.getInstance()
                    }
                // The whole music-group table is read on the calling thread.
                val o = db.musicGroupDao().getAll()
                if (o.size > 0) {
                    // Keep the local groups, taking the visibility and removed-from-track flags of the new ones
                    for (m in (o as ArrayList<MusicGroup>)) {
                        for (newMusicGroup in (list as List<MusicGroup>)) {
                            if (m.getAlbumId() == newMusicGroup.getAlbumId()) {
                                m.setGone(newMusicGroup.getGone())
                                // Music items are paired by position, not by id. Local items past
                                // the end of the new group's list keep their flag.
                                for (musicIndex in 0 until minOf(m.getListItem().size, newMusicGroup.getListItem().size)) {
                                    (m.getListItem()[musicIndex] as Music).setIsRemovedFromTrack(
                                        (newMusicGroup.getListItem()[musicIndex] as Music).getIsRemovedFromTrack()
                                    )
                                }
                                // Only the first incoming group with a matching album id is
                                // applied. Later duplicates are ignored.
                                break
                            }
                        }
                    }
                    // Once local groups exist, the local list is returned with the new groups whose
                    // album id has no local group added. An empty table returns the incoming list
                    // unchanged.
                    val local = o.map { it.getAlbumId() }
                    // Example: local [A, B] and incoming [B', C]. B takes its gone and removed
                    // flags from B', C is appended, and the result is [A, B, C]. A keeps its own
                    // flags.
                    list = o + (list as List<MusicGroup>).filter { it.getAlbumId() !in local }
                }
                return list
            }
        }
    }

    override fun g(emitter: o_2): Any {
        // The type plays no part here. The result of TransportRegistrar.a for the emitter is
        // returned as is.
        return TransportRegistrar.a(emitter)
    }

    override fun e(e: Exception) {
    }

    /**
     * Notifies the listener callback selected by [type]
     * */
    override fun a(arg0: t_2, arg1: v_2, arg2: Boolean) {
        // Types 9 to 12 pick one of four listener methods, and the first three receive arg1. Any
        // other type calls e(). arg2 is never read.
        when (type) {
            TYPE_LOG_i -> arg0.a(arg1)
            TYPE_LOG_w -> arg0.c(arg1)
            TYPE_LOG_e -> arg0.d(arg1)
            TYPE_LOG_MSG_START_DOWNLOAD -> arg0.b()
            else -> arg0.e()
        }
    }

    /**
     * Restores an object from a bundle whose keys are the base-36 field indices
     * @param cs the saved bundle
     * @return the restored object
     * */
    override fun b(cs: Bundle): U3.f_2 {
        // Keys are the field indices written in base 36, so 0 becomes "0", 10 becomes "a" and 16
        // becomes "g".
        val text = cs.getCharSequence(Integer.toString(0, 36))
        val textAlignment = cs.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?
        val multiLineTextAlignment = cs.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?
        val bitmap = cs.getParcelable<Bitmap>(Integer.toString(3, 36))

        val textSize: Float
        val textColor: Int
        // Size and colour are restored only as a pair. If either key is missing, both take
        // sentinels, -Float.MAX_VALUE and Int.MIN_VALUE, which mark the value as unset.
        if (cs.containsKey(Integer.toString(4, 36)) && cs.containsKey(Integer.toString(5, 36))) {
            textSize = cs.getFloat(Integer.toString(4, 36))

            textColor = cs.getInt(Integer.toString(5, 36))
        } else {
            textSize = -Float.MAX_VALUE
            textColor = Int.MIN_VALUE
        }

        val textSizeRelative =
            if (cs.containsKey(Integer.toString(6, 36)))
                cs.getInt(Integer.toString(6, 36)) else
                Int.MIN_VALUE
        val verticalTextSpacing =
            if (cs.containsKey(Integer.toString(7, 36)))
                cs.getFloat(Integer.toString(7, 36)) else
                -Float.MAX_VALUE
        val lineSpacingMultiplier =
            if (cs.containsKey(Integer.toString(8, 36)))
                // The line spacing multiplier is read as an int, and the same Int.MIN_VALUE
                // sentinel marks it absent.
                cs.getInt(Integer.toString(8, 36)) else
                Int.MIN_VALUE
        val lineSpacingAdditional: Float
        val lineSpacingType: Int
        // Key 10 holds the additional spacing and key 9 its type, and both must exist. The
        // constructor below takes the type first.
        if (cs.containsKey(Integer.toString(10, 36)) && cs.containsKey(Integer.toString(9, 36))) {
            lineSpacingAdditional = cs.getFloat(Integer.toString(10, 36))
            lineSpacingType = cs.getInt(Integer.toString(9, 36))
        } else {
            lineSpacingType = Int.MIN_VALUE
            lineSpacingAdditional = -Float.MAX_VALUE
        }
        val backgroundRadius =
            if (cs.containsKey(Integer.toString(11, 36)))
                cs.getFloat(Integer.toString(11, 36)) else
                -Float.MAX_VALUE
        val backgroundHorizontalPadding =
            if (cs.containsKey(Integer.toString(12, 36)))
                cs.getFloat(Integer.toString(12, 36)) else
                -Float.MAX_VALUE
        var hasBackgroundColor = false
        val backgroundColor =
            if (cs.containsKey(Integer.toString(13, 36))) {
                // The colour key being present is what counts as having a background colour.
                // Color.BLACK is only a placeholder when it is missing.
                hasBackgroundColor = true
                cs.getInt(Integer.toString(13, 36))
            } else {
                Color.BLACK
            }

        // The returned flag needs both key 14 set to true and a stored colour. For example, true
        // with no colour key gives false.
        val hasBackgroundColor1: Boolean = cs.getBoolean(
            Integer.toString(14, 36),
            false
        ) && hasBackgroundColor
        val underlineColor =
            if (cs.containsKey(Integer.toString(15, 36)))
                cs.getInt(Integer.toString(15, 36)) else
                Int.MIN_VALUE
        val underlineThickness = if (cs.containsKey(Integer.toString(16, 36)))
            // Underline thickness defaults to 0 instead of a sentinel, so an absent value looks
            // like zero thickness.
            cs.getFloat(Integer.toString(16, 36)) else 0.0f
        return H4.b_2(
            text,
            textAlignment,
            multiLineTextAlignment,
            bitmap,
            textSize,
            textColor,
            textSizeRelative,
            verticalTextSpacing,
            lineSpacingMultiplier,
            lineSpacingType,
            lineSpacingAdditional,
            backgroundRadius,
            backgroundHorizontalPadding,
            hasBackgroundColor1,
            backgroundColor,
            underlineColor,
            underlineThickness
        )
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        // Types 1 to 3 parse a JSON object of their own. Every other type hands the reader to
        // D6.a_2.a.
        when (type) {
            TYPE_GROUP_FAMILY -> {
                // Keys can come in any order, and unknown keys are skipped so the reader stays
                // aligned.
                reader.beginObject()
                var name: String? = null
                var importance: Int? = null
                var localFiles: t0_2? = null

                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (key) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "importance" -> importance = reader.nextInt()
                        "frames" -> localFiles = D6.a_2.c(reader, TaskDispatcher(4))
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                // The names of missing fields are gathered before throwing. For example,
                // {"name":"x"} gives "Missing required properties: importance frames".
                var missing = ""
                if (name == null) missing += " name"
                if (importance == null) missing += " importance"
                if (localFiles == null) missing += " frames"
                if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

                // The !! cannot throw here, because a null importance has already thrown above.
                return N_2(name, importance!!, localFiles)
            }
            TYPE_LOCAL_FILES -> {
                var filename: String? = null
                var contents: ByteArray? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                var missing = ""
                if (filename == null) missing += " filename"
                if (contents == null) missing += " contents"
                if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

                return A_2(filename, contents)
            }
            TYPE_BINARY_IMAGE -> {
                reader.beginObject()
                var baseAddress: Long? = null
                var size: Long? = null
                var name: String? = null
                var uuid: String? = null

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "size" -> size = reader.nextLong()
                        "uuid" -> uuid = String(
                            Base64.decode(reader.nextString(), Base64.NO_WRAP),
                            s0_2.a
                        )
                        "baseAddress" -> baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                var missing = ""
                if (baseAddress == null) missing += " baseAddress"
                if (size == null) missing += " size"
                if (name == null) missing += " name"
                if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

                return K_2(baseAddress!!, size!!, name, uuid)
            }
            else -> return D6.a_2.a(reader)
        }
    }

    /**
     * The integers are not unique in meaning across methods. Each method checks only the constants
     * it knows, and the values 4, 6, 7, 8, 13, 28 and 29 have no name here.
     */
    companion object {
        // Error consumer that only reads the message
        const val TYPE_FOR_ERROR: Int = 0

        // Parses a file entry (filename, contents)
        private const val TYPE_LOCAL_FILES: Int = 1

        // Parses a group with name, importance and frames
        private const val TYPE_GROUP_FAMILY: Int = 2

        // Parses a binary entry (baseAddress, size, name, uuid)
        private const val TYPE_BINARY_IMAGE: Int = 3

        // Serializes a report to UTF-8 bytes
        private const val TYPE_FOR_REPORT: Int = 5

        /**
         * These four are read only by a(), which maps them to listener calls.
         */
        private const val TYPE_LOG_i: Int = 9
        private const val TYPE_LOG_w: Int = 10
        private const val TYPE_LOG_e: Int = 11
        private const val TYPE_LOG_MSG_START_DOWNLOAD: Int = 12

        // Result consumers of the database writes
        private const val TYPE_SAVE_RESULT: Int = 14
        /**
         * TYPE_CALL_BACK and TYPE_CALL_BACK_ERROR take Throwables, while TYPE_SAVE_RESULT and
         * TYPE_CALL_BACK_NOTIFY only cast Booleans.
         */
        private const val TYPE_CALL_BACK: Int = 15
        private const val TYPE_CALL_BACK_NOTIFY: Int = 16
        private const val TYPE_CALL_BACK_ERROR: Int = 17

        // Database writes and their error reporters
        private const val TYPE_FOR_SAVE_MUSIC: Int = 18
        /**
         * Each LOG_*_ERROR type reports its Throwable to CrashReporter through the shared branch
         * in accept.
         */
        private const val TYPE_LOG_ERROR: Int = 19
        private const val TYPE_FOR_SAVE_TEMPLATE: Int = 20
        private const val TYPE_LOG_TEMPLATE_ERROR: Int = 21

        // Maps a sticker response to group items
        private const val TYPE_FOR_STICKER: Int = 22
        /**
         * The save types 18, 20, 23, 26 and 31 choose GroupWriter modes 0, 4, 3, 2 and 5.
         */
        private const val TYPE_FOR_SAVE_STICKER: Int = 23
        private const val TYPE_LOG_STICKER_ERROR: Int = 24

        // Maps a font response to group items
        private const val TYPE_FOR_GROUP_STICKER: Int = 25
        private const val TYPE_FOR_SAVE_FONT: Int = 26
        private const val TYPE_LOG_FONT_ERROR: Int = 27

        // Maps a frame response to group items
        private const val TYPE_FOR_FRAME: Int = 30
        private const val TYPE_FOR_SAVE_FRAME: Int = 31
        /**
         * TYPE_LOG_FRAME_ERROR pairs with TYPE_FOR_FRAME and TYPE_FOR_SAVE_FRAME as the frame
         * pipeline's mapping, write and error steps.
         */
        private const val TYPE_LOG_FRAME_ERROR: Int = 32
    }
}
