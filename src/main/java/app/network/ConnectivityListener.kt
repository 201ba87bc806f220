/*
 * Relays network changes to a BaseNetworkActivity. ConnectivityManager runs these callbacks off
 * the main thread, so with kind 0 each event posts a LoadingStateRunnable to the activity's UI
 * thread. The runnable gets 0 when a network becomes available and 1 when one is lost.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityListener(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                // Throws ClassCastException unless target is a BaseNetworkActivity.
                target as BaseNetworkActivity<*>
                target.runOnUiThread(LoadingStateRunnable(target, 0))
                return
            }
            else -> {
                super.onAvailable(network)
                return
            }
        }
    }
    final override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)
                target as BaseNetworkActivity<*>
                target.runOnUiThread(LoadingStateRunnable(target, 1))
                return
            }
            else -> {
                super.onLost(network)
                return
            }
        }
    }
}
