/*
 * Holds one frame entry as an id, name, file and optional link, and flattens it into a Parcel so
 * it can pass between Android components; writeToParcel and CREATOR must use the same field order.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity

import android.os.Parcel
import android.os.Parcelable

data class FrameTemplate(
    var id_content: Long,
    var name: String,
    var file: String,
    var link: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrameTemplate> = object : Parcelable.Creator<FrameTemplate> {
            override fun createFromParcel(parcel: Parcel): FrameTemplate {
                // Reads in write order; name and file use !!, so a parcel carrying null for either
                // throws NullPointerException, while link may be null.
                return FrameTemplate(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<FrameTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id_content)
        parcel.writeString(name)
        parcel.writeString(file)
        parcel.writeString(link)
    }
}
