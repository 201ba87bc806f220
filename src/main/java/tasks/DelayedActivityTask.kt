package tasks

import android.app.Activity
import androidx.fragment.app.Fragment

/** Kind 8: after the language dialog saved a new language, the screen that opened it is recreated in it. */
class DelayedActivityTask(val fragment: Fragment, val kind: Int, val activity: Activity?) : Runnable {
    override fun run() {
        activity?.recreate()
    }
}
