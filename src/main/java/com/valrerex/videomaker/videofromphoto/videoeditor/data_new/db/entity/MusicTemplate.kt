/*
 * Describes one music track with an integer id, text fields for creation, name, author, file and
 * duration, and an optional link, parcelled field by field in one fixed order.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity

import android.os.Parcel
import android.os.Parcelable

data class MusicTemplate(
    var idMusic: Int,
    var created: String,
    var nameMusic: String,
    var authorMusic: String,
    var file: String,
    var duration: String,
    var link: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicTemplate> = object : Parcelable.Creator<MusicTemplate> {
            override fun createFromParcel(parcel: Parcel): MusicTemplate {
                // Reads back in the order writeToParcel writes; the six non-null fields use !!, so
                // a null string among them throws, while link stays nullable.
                return MusicTemplate(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MusicTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idMusic)
        parcel.writeString(created)
        parcel.writeString(nameMusic)
        parcel.writeString(authorMusic)
        parcel.writeString(file)
        parcel.writeString(duration)
        parcel.writeString(link)
    }
}
