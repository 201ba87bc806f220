/*
 * Runs one of two deferred actions, picked by the constructor used. Mode 0 forwards a value and a
 * timestamp through an ActivityWrapper's transaction queue. Mode 1 updates the shared SessionCache
 * for an activity event at a millisecond time. In mode 1 the cached object is created, replaced or
 * counted depending on the gap since its stored time, and the new time is then stored on it before
 * w() is called.
 */
package app.runnable

import android.content.Context
import androidx.recyclerview.widget.b_2
import com.facebook.internal.v_2
import com.facebook.t_2
import holders.ActivityHolder
import notifier.AsyncNotifier
import session.SessionCache
import session.SessionStore
import transactions.TransactionCallback
import wrapper.ActivityWrapper

class ActivityEventTask : Runnable {
    @JvmField
    val mode: Int
    @JvmField
    val target: Any?
    @JvmField
    val intentAlt: Any?
    @JvmField
    val longTie: Long

    constructor(holder: ActivityHolder, title: Any?, ms: Long) {
        this.mode = 0
        this.target = holder
        this.intentAlt = title
        this.longTie = ms
    }

    constructor(ms: Long, activityName: String, appContext: Context) {
        this.mode = 1
        this.longTie = ms
        this.target = activityName
        this.intentAlt = appContext
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                val holder = this.target as ActivityHolder
                val wrapper = holder.listener as ActivityWrapper
                val components = wrapper.components
                val transactions = components.transactions
                val token = transactions.newToken()
                // Sends code 26 with a fresh token and a callback carrying intentAlt and the time;
                // the second message follows only when intentAlt is the same instance as
                // currentTarget.
                transactions.send(
                    token,
                    26,
                    TransactionCallback(token, this.intentAlt, this.longTie)
                )
                val legacy = components.currentTarget
                if (legacy === this.intentAlt) {
                    val delay = AsyncNotifier(12)
                    components.notifiers.send(26, delay)
                }
            }

            else -> {
                val slot = this.longTie
                val activityName = this.target as String
                val appContext = this.intentAlt as Context
                var refBox5 = SessionCache.current
                var storedSlot = if (refBox5 != null) refBox5.c as Long? else null
                // With no cached object yet, a new one starts at this time and a start is logged
                // for the current session id.
                if (SessionCache.current == null) {
                    refBox5 = b_2(slot, null)
                    SessionCache.current = refBox5
                    val id = SessionCache.sessionId
                    SessionStore.logStart(appContext, activityName, id)
                } else {
                    val previous = storedSlot
                    // If an existing object has no stored time, nothing changes here; only the
                    // time update below runs.
                    if (previous != null) {
                        var idxPrev = slot - previous
                        val thresholdSec = v_2.a
                        val timeout = v_2.b(t_2.b())
                        val limit = timeout?.b ?: 60
                        // The limit is in seconds and is 60 when no value is found. With 60 the
                        // threshold is 60000 ms: a 70000 ms gap ends the session, logs a new start
                        // and replaces the cached object, while a 5000 ms gap only increments its
                        // a field.
                        if (idxPrev > limit * 1000) {
                            SessionStore.logEnd(activityName, SessionCache.current, SessionCache.sessionId)
                            val id2 = SessionCache.sessionId
                            SessionStore.logStart(appContext, activityName, id2)
                            refBox5 = b_2(slot, null)
                            SessionCache.current = refBox5
                        } else if (idxPrev > 1000L) {
                            refBox5 = SessionCache.current
                            if (refBox5 != null) {
                                refBox5.a++
                            }
                        }
                    }
                }
                refBox5 = SessionCache.current
                if (refBox5 != null) {
                    refBox5.c = slot
                }
                val current = SessionCache.current
                if (current != null) {
                    current.w()
                }
            }
        }
    }
}
