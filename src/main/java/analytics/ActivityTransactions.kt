package analytics

import android.util.SparseArray

/** A player's analytics collector: the event times of the events still to be reported, by event. */
class ActivityTransactions {
    val pendingEvents = SparseArray<Any?>()
}
