package common

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import intents.IntentSenderRequest

/**
 * Renamed copy of a library's parcel creator, as IntentSenderRequest's CREATOR (kind 26): it reads the
 * request back in the order writeToParcel writes it.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<IntentSenderRequest> {
    @Suppress("DEPRECATION")
    override fun createFromParcel(source: Parcel): IntentSenderRequest = IntentSenderRequest(
        source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
        source.readParcelable<Intent>(Intent::class.java.classLoader),
        source.readInt(),
        source.readInt()
    )

    override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
}
