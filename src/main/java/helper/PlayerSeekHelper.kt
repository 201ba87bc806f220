package helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresApi

/** Android 13 and later want to be told that a receiver only hears this app's own broadcasts. */
object PlayerSeekHelper {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }
}
