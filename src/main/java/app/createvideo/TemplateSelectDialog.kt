/*
 * A dialog fragment that shows remove and exchange actions for a photo on the template screen. The
 * exchange listener gets the PhotoItem from the "PHOTO_EXTRA" argument. On dismiss, it clears the
 * selection in the host activity's drag-and-drop adapter.
 */
package app.createvideo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseDialogFragment
import app.dispatch.TypedHolder
import model.PhotoItem
import app.preview.ActionClickListener
import app.preview.ActionClickListener3
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

class TemplateSelectDialog() : BaseDialogFragment() {
    /**
     * When set, its payload must be a VideoCreateByTemplateActivity, or the cast in onDismiss
     * throws. When it is null, the selection is not reset.
     */
    var host: TypedHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.dialog_template_select,
            group,
            false,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        host?.let { (it.payload as VideoCreateByTemplateActivity).adapterDragAndDropImage.apply {
            // Writing -1 clears the highlighted position, and a full refresh redraws every item.
            selectedPosition = -1
            notifyDataSetChanged()
        } }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        // This is null when there are no arguments or no such extra, and it is passed on to the
        // exchange listener as it is.
        val data = arguments?.getParcelable<PhotoItem>("PHOTO_EXTRA")

        view.findViewById<TextView>(R.id.btnRemove).setOnClickListener(ActionClickListener(this, 14))
        view.findViewById<TextView>(R.id.btnExchange).setOnClickListener(ActionClickListener3(this, 4, data))
    }
}
