/*
 * Acts as a broadcast receiver that works out whether the device has a usable network and passes
 * the result to onReceiveNetwork, which subclasses override.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

abstract class NetworkReceiver: BroadcastReceiver() {
    open fun onReceiveNetwork(context: Context?, isConnected: Boolean) {}

    override fun onReceive(context: Context?, intent: Intent?) {
        // The result is computed on every broadcast rather than read from the intent. On Android Q
        // and later, it is true only when the active network has a Wi-Fi, Ethernet or cellular
        // transport, so a network with any other transport counts as disconnected. Earlier
        // versions accept a network that is connected or still connecting.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities     = connectivityManager.getNetworkCapabilities(network)

            capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        }else{
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnectedOrConnecting()
        }

        onReceiveNetwork(context, isConnected)
    }
}
