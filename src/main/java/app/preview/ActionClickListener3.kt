/*
 * Routes clicks from several screens through one View.OnClickListener. The type code set at
 * construction picks a branch in onClick, and target and extra are cast to the objects that branch
 * expects, so a mismatched pair throws ClassCastException on click. The branches start photo
 * picking for a template, record or open video album options, close the photo editor, open image
 * editing for a template slot, forward a music click, check a rotation angle or apply music.
 */
package app.preview

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.model.VideoAlbumItem
import app.createvideo.TemplateSelectDialog
import app.fragments.MultiTypeAdapter
import app.gallery.MultiModeAdapter
import app.gallery.VideoItemViewHolder
import app.holder.IntentBuilder
import app.music.adapter.MusicListAdapter
import model.PhotoItem
import app.pickphoto.PickMode
import theme.CreateVideoState
import com.belroto.photoeditor.activities.AvnEditorActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.CustomEditText
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.BottomDialogMoreOptions
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

class ActionClickListener3(
    val target: Any?,
    val type: Int,
    val extra: Any?
) : View.OnClickListener {

    // Click on an offline music item
    constructor(adapter: MusicListAdapter, music: Music, variant: Int) : this(adapter, 8, music)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val template = target as Template
                val fragment = extra as TemplateFragment
                (CreateVideoState.holder.get() as CreateVideoState).template = template
                // The template goes into the shared CreateVideoState above, not into the intent;
                // only the photo limit and pick mode travel as extras.
                val bundleBuilder: IntentBuilder = IntentBuilder.builder()
                // A template with number_images 5 caps the picker at 5 photos.
                bundleBuilder.setMaxPhoto(template.number_images)
                bundleBuilder.setPickMode(PickMode.TEMPLATE)
                val context: Context = fragment.requireActivity()
                // The builder's intent gets its target class here and then receives the builder's
                // extras bundle, so both casts must hold for the launch to work.
                val intent = bundleBuilder.intent as Intent
                intent.setClass(context, PickPhotoActivity::class.java)
                intent.putExtras(bundleBuilder.extras as Bundle)
                context.startActivity(intent)
            }

            1 -> {
                val options = this.target as BottomDialogMoreOptions
                // The clicked option view's tag holds the option string. It is copied onto the
                // album item so the view model gets the item and the chosen option as one object.
                val s = view.tag as String?
                val item = extra as VideoAlbumItem
                item.tag = s
                options.viewModel.onOptionSelected(item)
            }

            2 -> {
                val adapter = this.target as MultiModeAdapter
                val items = adapter.items as ArrayList<*>

                val holder = extra as VideoItemViewHolder
                // The row's item is looked up by the holder's absolute position in the adapter's
                // list, so that list must be the one the holder is bound to.
                val item = items[holder.absoluteAdapterPosition] as VideoAlbumItem
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                val activity = adapter.context as VideoAlbumActivity
                activity.viewModel.currentItem = item
                // One options dialog is created lazily and kept on the activity, then reused for
                // every row; the current item travels through the view model, not the dialog.
                if (activity.moreOptionsDialog == null) {
                    activity.moreOptionsDialog = BottomDialogMoreOptions()
                }
                val dialog = activity.moreOptionsDialog!!
                // Skipping show while the fragment is already added stops a quick second tap from
                // adding the same dialog again.
                if (!dialog.isAdded) {
                    activity.moreOptionsDialog!!.show(
                        activity.supportFragmentManager,
                        "BottomDialogMoreOptions"
                    )
                }
            }

            3 -> {
                val activity = this.target as AvnEditorActivity
                (extra as Dialog).dismiss()
                activity.actionState = 0
                activity.finish()
            }

            4 -> {
                val dialog = this.target as TemplateSelectDialog
                val callback = dialog.host
                // When the dialog has no host, nothing is launched and the dialog is only
                // dismissed.
                if (callback != null) {
                    // A null photo throws here, because the cast allows null but the !! does not.
                    val imageSelected = (extra as PhotoItem?)!!
                    val videoCreateByTemplateActivity =
                        callback.payload as VideoCreateByTemplateActivity
                    // The host's index is stored on the activity before the editor launches, so it
                    // is already set when editLauncher's result comes back.
                    videoCreateByTemplateActivity.selectedIndex = callback.index
                    val updateImage = Intent(
                        videoCreateByTemplateActivity, EditImageActivity::class.java
                    )
                    updateImage.putExtra("SELECTED_PHOTOS", imageSelected.path)
                    videoCreateByTemplateActivity.editLauncher.launch(updateImage)
                }
                dialog.dismiss()
            }

            5 -> {
                val music = this.target as Music
                val adapter = extra as MultiTypeAdapter
                // The music is put on the view's tag so the adapter's listener, called with this
                // same view, can reach it; with no listener the click only sets the tag.
                view.tag = music
                val listener = adapter.clickListener as View.OnClickListener?
                if (listener != null) {
                    listener.onClick(view)
                }
            }

            6 -> {
                val editText: EditText = this.target as CustomEditText
                val activity = extra as VideoRotateActivity
                // Empty input skips parsing and goes straight to the toast.
                if (editText.text.toString().length != 0) {
                    // Non-numeric text parses as 0, which fails the range check: "45" is accepted,
                    // while "abc", "0" and "400" all show the invalid-angle toast.
                    val angle = editText.text.toString().toIntOrNull() ?: 0
                    if (angle >= 1 && angle <= 360) {
                        // The raw text, not the parsed number, is stored in both fields, and the
                        // return skips the toast once the dialog is closed.
                        activity.customRotationText = editText.text.toString()
                        activity.rotationAngle = editText.text.toString()
                        activity.customDialog!!.dismiss()
                        return
                    }
                }
                Toast.makeText(
                    activity, activity.getString(R.string.invalid_rotation_angle), Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Reached for type 8 and any other unmatched code; when the adapter has no host
                // set, the click is ignored.
                val adapter = this.target as MusicListAdapter
                val listener = adapter.host
                if (listener != null) {
                    val music = extra as Music
                    listener.onMusicApply(music)
                }
            }
        }
    }
}
