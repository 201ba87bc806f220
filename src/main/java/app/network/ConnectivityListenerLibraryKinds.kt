// Out of the build (see README): the kinds of ConnectivityListener that are copies of library
// internals (Glide connectivity monitor, WorkManager network constraint tracker, ads network state).
// They reach into private members of those libraries and nothing in the app constructs these kinds;
// the app's own kind 0 stays in ConnectivityListener.kt.
package app.network

import logging.WorkLogger
import util.EmptyCharArrays
import app.constraints.ConstraintTracker
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.google.android.gms.internal.ads.r3_2
import com.google.android.gms.internal.ads.ud
import playback.PlaybackRunnable

class ConnectivityListener(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            1 -> {
                // Posts to a shared handler instead of acting on the callback thread; true here
                // pairs with false in onLost.
                EmptyCharArrays.handler().post(PlaybackRunnable(this, true, 0))
                return
            }
            4 -> {
                target as ud
                target.n.set(true)
                return
            }
        }
    }
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                WorkLogger.get().debug(ConstraintTracker.TAG, "Network capabilities changed: " + networkCapabilities)
                target as ConstraintTracker
                target.setState(target.readState())
                return
            }
            // Locks on the class object, so every r3_2 instance shares one lock when writing o.
            3 -> synchronized(r3_2::class.java) {
                target as r3_2
                target.o = networkCapabilities
                return
            }
            else -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
                return
            }
        }
    }
    final override fun onLost(network: Network) {
        when (kind) {
            1 -> {
                EmptyCharArrays.handler().post(PlaybackRunnable(this, false, 0))
                return
            }
            2 -> {
                WorkLogger.get().debug(ConstraintTracker.TAG, "Network connection lost")
                target as ConstraintTracker
                target.setState(target.readState())
                return
            }
            3 -> synchronized(r3_2::class.java) {
                target as r3_2
                // Clears the stored capabilities so readers see no network after loss.
                target.o = null
                return
            }
            else -> {
                target as ud
                target.n.set(false)
                return
            }
        }
    }
}
