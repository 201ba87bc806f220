package app.ui.list

import android.content.DialogInterface

/** "Cancel" on the video picker's permission explanation: closes the dialog. */
class CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
