package app.preview

import android.view.View

/**
 * Mode 0 closes the preview; any other mode runs the extra listener first and then closes it.
 */
class PreviewClickListener(
        val dialogFragment: TemplatePreviewFragment,
        val mode: Int
) : View.OnClickListener {

        override fun onClick(v: View) {
                when (mode) {
                        0 -> {
                                dialogFragment.dismissDialog()
                        }

                        else -> {
                                // The extra listener sees the click before the dialog closes. When
                                // it is null, the continue button only closes the dialog.
                                dialogFragment.extraClickListener?.onClick(v)
                                dialogFragment.dismissDialog()
                        }
                }
        }
}
