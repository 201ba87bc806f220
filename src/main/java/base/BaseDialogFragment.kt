package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets and dialogs. */
open class BaseDialogFragment : BottomSheetDialogFragment() {

    fun dismissDialog() {
        dismiss()
    }
}
