/*
 * Parcelable holder for an IntentSender, an optional fill-in Intent and two flag ints.
 * writeToParcel writes them in constructor order, and Android rebuilds the object through CREATOR.
 */
package intents

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import common.ParcelCreator

class IntentSenderRequest internal constructor(
    val intentSender: IntentSender,
    val intent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelCreator(26)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // May be null; the order of these writes must match the order in which CREATOR reads them.
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
}
