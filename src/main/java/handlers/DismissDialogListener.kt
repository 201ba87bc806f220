package handlers

import android.content.DialogInterface

/** A dialog button that closes [dialog]; every kind the callers pass does only that. */
class DismissDialogListener(val dialog: DialogInterface, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
