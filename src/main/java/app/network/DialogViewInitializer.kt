package app.network

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** Wires the no-internet dialog: its button closes it. */
object DialogViewInitializer {
    operator fun invoke(view: View, dialog: AlertDialog) {
        view.findViewById<View>(R.id.btn_ok_no_internet).setOnClickListener { dialog.dismiss() }
    }
}
