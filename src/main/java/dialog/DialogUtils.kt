package dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** The app's yes/no and rename dialogs. */
object DialogUtils {
    /**
     * A dialog with a title and message. [view] is a custom view to show, or the text of the
     * positive button (OK when null). The positive button hands itself to [listener], then closes.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, message: String?, view: Any?, listener: View.OnClickListener) {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        if (view is View) builder.setView(view)
        val positive = view as? String ?: context.getString(R.string.ok)
        val dialog = builder.setPositiveButton(positive, null).setNegativeButton(R.string.text_no, null).create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                listener.onClick(button)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** The same dialog with no custom view. */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, message: String?, listener: View.OnClickListener) =
        showConfirmDialog(context, title, message, null, listener)

    /** Asks for a new name; the OK button carries the typed name in its tag to [listener]. */
    @JvmStatic
    fun showRenameDialog(context: Context, name: String?, listener: View.OnClickListener) {
        val input = EditText(context)
        input.setText(name)
        val dialog = AlertDialog.Builder(context).setView(input)
            .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.text_no, null).create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                button.tag = input.text.toString()
                listener.onClick(button)
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
