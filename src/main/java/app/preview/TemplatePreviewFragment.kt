/*
 * Shows a dialog previewing the Template passed under the "template" argument: its demo image, its
 * name, its music duration and title, and how many images it needs. Close and Continue both
 * dismiss the dialog through PreviewClickListener; Continue first runs extraClickListener, which
 * callers set on the fragment.
 */
package app.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseDialogFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template

class TemplatePreviewFragment : BaseDialogFragment() {

        /**
         * When null, Continue only dismisses the dialog.
         */
        var extraClickListener: View.OnClickListener? = null

        /**
         * Read from the arguments in onViewCreated.
         */
        var template: Template? = null

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setStyle(2, R.style.AppTheme_MaterialDialog)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                val root = inflater.inflate(R.layout.dialog_demo_template, container, false)
                return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                // With no template argument the dialog dismisses itself and returns before any
                // view is bound, so the non-null assertions below run only when a template is
                // present.
                template = arguments?.getParcelable("template")
                if (template == null) {
                        dismissDialog()
                        return
                }

                val imgBackground = view.findViewById<ImageView>(R.id.img)
                // AUTOMATIC leaves Glide to choose the disk caching for the demo link.
                Glide.with(requireContext())
                        .load(template!!.getLinkDemo())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imgBackground)

                val name = view.findViewById<TextView>(R.id.tvName)
                name.text = template!!.name

                view.findViewById<ImageView>(R.id.btnClose).setOnClickListener(PreviewClickListener(this, 0))
                view.findViewById<MaterialButton>(R.id.btnContinue).setOnClickListener(PreviewClickListener(this, 1))

                val tvLength = view.findViewById<TextView>(R.id.tvLength)
                // The duration is shown as stored, with no formatting.
                tvLength.text = "Length ${template!!.music.duration}"

                val music = view.findViewById<TextView>(R.id.tvMusic)
                music.text = template!!.music.nameMusic

                val upload = view.findViewById<TextView>(R.id.tvUpload)
                upload.text = "Upload ${template!!.number_images} images"
        }

}
