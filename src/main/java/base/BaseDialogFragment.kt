package base

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets and dialogs: shown with showDialog, closed with any of the others. */
open class BaseDialogFragment : BottomSheetDialogFragment() {

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    fun dismissDialog() {
        dismiss()
    }

    fun hideDialog() {
        dismiss()
    }

    fun closeDialog() {
        dismiss()
    }
}
