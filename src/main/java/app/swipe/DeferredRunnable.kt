package app.swipe

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior

/**
 * Mode 0 keeps a swipe-dismiss settle animation running until it ends;
 * mode 1 dispatches a lifecycle event to a registry once.
 */
class DeferredRunnable : Runnable {

    val mode: Int
    val view: View?
    val behavior: SwipeDismissBehavior<*>?

    constructor(
        swipeDismissBehavior: SwipeDismissBehavior<*>,
        view: View,
        isDefaultSwipeDirection: Boolean,
    ) {
        mode = 0
        this.behavior = swipeDismissBehavior
        this.view = view
        this.isDefaultSwipeDirection = isDefaultSwipeDirection
        lifecycleOwner = null
        state = null
    }

    /**
     * This mode never touches view or behavior, so both stay null.
     */
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        mode = 1
        view = null
        behavior = null
        isDefaultSwipeDirection = false
        this.lifecycleOwner = registry
        this.state = event
    }

    // In mode 0 this flags a dismiss at the end of the settle; in mode 1 it records that the event was dispatched.
    var isDefaultSwipeDirection: Boolean
    val lifecycleOwner: LifecycleRegistry?
    val state: Lifecycle.Event?

    override fun run() {
        when (mode) {
            0 -> {
                val swipeBehavior = this.behavior!!
                val dragHelper = swipeBehavior.f
                val target = this.view
                // While keepSettling() returns true, the runnable reposts itself for the next
                // animation frame. Once settling stops, or the helper is null, the dismiss
                // callback runs only if the flag is set.
                if (dragHelper != null && dragHelper.keepSettling()) {
                    target!!.postOnAnimation(this)
                } else if (isDefaultSwipeDirection) {
                    swipeBehavior.o?.onSwipeDismissed(target)
                }
            }

            else -> {
                // The flag makes the dispatch happen at most once, even if this runnable is posted
                // or run more than once.
                if (!isDefaultSwipeDirection) {
                    lifecycleOwner!!.handleLifecycleEvent(state!!)
                    isDefaultSwipeDirection = true
                }
            }
        }
    }
}
