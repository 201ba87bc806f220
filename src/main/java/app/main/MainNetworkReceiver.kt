/*
 * Reloads MainActivity's server data each time the connection is reported online and ignores
 * offline reports, so repeated online events lead to repeated loads.
 */
package app.main

import android.content.Context
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.NetworkReceiver

class MainNetworkReceiver(val mainActivity: MainActivity) : NetworkReceiver() {
    override fun onReceiveNetwork(context: Context?, isOnline: Boolean) {
        if (isOnline){
            mainActivity.loadDataFromServer()
        }
    }
}
