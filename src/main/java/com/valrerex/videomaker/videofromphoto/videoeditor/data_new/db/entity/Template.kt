/*
 * Represents a video template whose demo, frame and music entries are stored relative to a root
 * URL or path. Its getters join those entries into full links and build effect enum values and
 * ready-to-use Frame and Music objects fresh on every read. It is Parcelable, so writeToParcel and
 * CREATOR must handle the same fields in the same order.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask.FinalMaskBitmap

/** Every field has a default, so Gson builds a Template through its no-arg constructor and a field
 * the catalogue leaves out keeps its default. */
data class Template (
    val id:Long = 0,
    var name:String = "",
    var number_images:Int = 0,
    var times:Int = 0,
    var music: MusicTemplate = MusicTemplate(0, "", "", "", "", "", null),
    var frame: FrameTemplate = FrameTemplate(0, "", "", null),
    var effect:List<String> = listOf(),
    var link_demo:String = "",
    var assets_download:String = "",
    var downloaded:Boolean = false,
    var reward:Boolean = false,
    var rootPath:String = "",
    var rootUrl:String = "",
):Parcelable{

    /**
     * Joins rootUrl and link_demo with no separator, so any slash must already be in one of them:
     * "r/" plus "d.mp4" gives "r/d.mp4".
     */
    fun getLinkDemo(): String {
        return "$rootUrl$link_demo"
    }

    /**
     * Puts a slash between rootPath and the frame file: "t1" and "f.png" give "t1/f.png".
     */
    fun getLinkFrame(): String {
        return "$rootPath/${frame.file}"
    }

    fun getLinkMusic(): String{
        return "$rootPath/${music.file}"
    }

    /**
     * valueOf throws IllegalArgumentException if any name does not exactly match a constant.
     */
    val getEFFECT: List<FinalMaskBitmap.EFFECT>
        get() = effect.map { FinalMaskBitmap.EFFECT.valueOf(it) }

    /**
     * Builds a new Frame on each read, so changes to it never reach this template; the thumbnail
     * and original both use the joined frame path.
     */
    val getFrame: Frame
        get() {
            val frame = Frame()
            frame.name = this.frame.name
            frame.urlThumb = getLinkFrame()
            frame.setDownloaded(true)
            frame.urlOriginal = getLinkFrame()
            return frame
        }

    val getMusic: Music
        get() {
            val music = Music()
            music.nameMusic = this.music.nameMusic
            music.idMusic = this.music.idMusic
            music.created = this.music.created
            music.setDownloaded(true)
            // The type is always ".mp3", whatever extension the file has.
            music.type = ".mp3"
            music.isMusicRaw = false
            music.duration = this.music.duration

            // uri, pathFileOrigin and originPath all hold the same joined path.
            music.uri = Uri.parse(getLinkMusic())
            music.pathFileOrigin = getLinkMusic()
            music.originPath = getLinkMusic()
            return music
        }

    /**
     * Booleans are written as 1 or 0, and the nested music and frame are written inline at this
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(number_images)
        parcel.writeInt(times)
        music.writeToParcel(parcel, flags)
        frame.writeToParcel(parcel, flags)
        parcel.writeStringList(effect)
        parcel.writeString(link_demo)
        parcel.writeString(assets_download)
        parcel.writeInt(if (downloaded) 1 else 0)
        parcel.writeInt(if (reward) 1 else 0)
        parcel.writeString(rootPath)
        parcel.writeString(rootUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // Arguments follow writeToParcel's order, and each !! throws if a string or list reads
            // back as null.
            return Template(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                MusicTemplate.CREATOR.createFromParcel(parcel),
                FrameTemplate.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
