package callback

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet callback a sheet registers on its behavior; like the album sheet's, it leaves
 * state changes and sliding to the behavior.
 */
class DialogSheetCallback(val owner: Any?, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
