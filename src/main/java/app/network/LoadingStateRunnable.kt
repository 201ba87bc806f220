package app.network

/** On the main thread, records that the network came back (kind 0) or was lost (kind 1). */
class LoadingStateRunnable(private val activity: BaseNetworkActivity<*>, private val kind: Int) : Runnable {
    override fun run() {
        activity.networkState.value = kind == 0
    }
}
