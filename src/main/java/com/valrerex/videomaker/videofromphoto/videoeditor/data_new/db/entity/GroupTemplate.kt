/*
 * Groups a list of Template entries under an id and optional name, and parcels them by writing
 * each Template inline after a presence flag and a count.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupTemplate(

    var tempId: Long,

    var tempName: String?,

    var content: List<Template>?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupTemplate> = object : Parcelable.Creator<GroupTemplate> {
            override fun createFromParcel(`in`: Parcel): GroupTemplate {
                val tempId = `in`.readLong()
                val tempName = `in`.readString()
                var content: MutableList<Template>? = null
                // Flag 0 means the list was null and reads back as null; flag 1 is followed by a
                // size and that many Template bodies, so an empty list, written as 1 then 0, stays
                // empty rather than becoming null.
                if (`in`.readInt() != 0) {
                    val contentSize = `in`.readInt()
                    content = ArrayList(contentSize)
                    for (i in 0 until contentSize) {
                        content.add(Template.CREATOR.createFromParcel(`in`))
                    }
                }
                return GroupTemplate(tempId, tempName, content)
            }

            override fun newArray(size: Int): Array<GroupTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tempId)
        dest.writeString(tempName)

        val lst = content
        if (lst == null) {
            dest.writeInt(0)
        } else {
            // Example: two templates write 1, 2, then both Template bodies in list order, which
            // the read loop in CREATOR consumes in the same order.
            dest.writeInt(1)
            dest.writeInt(lst.size)
            lst.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
