// Out of the build (see README): the kinds of ActionClickListener that are copies of library internals
// (a photo-editing SDK's config dialogs and pages, a show/hide panel animator, Facebook and Material dialog
// cancels, Material text-field end icons: clear text, dropdown, password toggle). They reach into private
// members of those libraries and nothing in the app constructs these kinds; the app's own kinds stay in
// ActionClickListener.kt.
package app.preview

import app.adapters.AdapterHostActivity
import app.adapters.EffectHost
import app.adapters.EffectItem2
import app.adapters.FilterAdapter2
import app.adapters.FilterItem2
import app.adapters.ImageTextAltHolder
import app.adapters.ImageTextHolder
import app.adapters.ImageTextLabelHolder
import app.adapters.ImageTextPlainHolder
import app.adapters.ItemData
import app.adapters.LabelViewHolder
import app.adapters.TextureHost
import app.adapters.TextureItem
import app.adapters.ToolHost
import app.adapters.ToolItem
import app.collect.EmptyList
import app.collect.ImmutableList
import app.collect.ListBuilder
import app.collect.SingletonList
import app.colorpicker.HslFragment
import app.config.ConfigBuilder
import app.config.FilterState
import app.config.LayerState
import app.createvideo.TemplateSelectDialog
import androidx.appcompat.app.AppCompatActivity
import app.editor.EditorHost
import app.editor.stickers.EditorTask
import app.editor.stickers.LoadTask
import app.fragments.AnimatedPanel
import app.fragments.EditFragment
import app.fragments.FragmentHolder
import app.fragments.PageViewHolder
import app.host.ActivityComponents
import app.input.AnimatorController
import app.input.PasswordToggle
import app.input.SearchInput
import app.holder.IntentBuilder
import app.layout.LayoutConstraints
import app.modes.SelectionMode
import app.pickphoto.PickMode
import app.presenters.GuideDialogFragment
import analytics.AnalyticsLogger
import app.util.Defaults
import app.util.ValueUtils

import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.belroto.photoeditor.activities.AvnEditorActivity
import com.belroto.photoeditor.layout.SplashLayout
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils
import com.facebook.internal.M_2
import com.google.android.gms.internal.ads.ww
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.TopTabFontAdapter.TopTabFontViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.TopTabStickerAdapter.TopTabViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.GroupEditVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoReverseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

import java.util.Objects

import org.wysaid.view.ImageGLSurfaceView

/**
 * Holds a target and a kind number, and run() picks its branch by that number. Each branch casts
 * the target to the type it expects, so a target of another type for its kind fails with a
 * ClassCastException at the cast.
 */
class ActionClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run() {
        // Any kind not listed here, such as 0, 1 or 26, falls to the else branch at the end, which
        // handles the target as a password toggle.
        when (kind) {
            2 -> {
                (target as EditFragment).javaClass
            }
            // Rebuilds the editor config without layers whose first filter param resolves to type
            // 1 and without id 1. It applies the config through the host, writes the new title and
            // dismisses the dialog. When the fragment has no host, nothing happens and the dialog
            // stays open.
            3 -> {
                val holder = target as FragmentHolder
                val fragment = holder.fragment
                val host = fragment.hostLink
                if (host != null) {
                    val model = (host as ActivityComponents).editorModel()
                    val layers = model.state.layers
                    // Works on a copy, so the model's own layer map is left as it is while entries
                    // are removed.
                    val remainingLayers = HashMap(layers)
                    // Entries are removed through the iterator; removing them from the map inside
                    // a for-each loop would throw ConcurrentModificationException.
                    val iterator = remainingLayers.values.iterator()
                    while (iterator.hasNext()) {
                        val layer = iterator.next() as LayerState
                        // Only the first filter param is checked, so each layer's filter needs at
                        // least one param or index 0 throws. For example, layers {a: type 1, b:
                        // type 2} leave only b.
                        if (
                            ValueUtils.resolve(
                                layer.filter.params[0].type
                            ) == 1
                        ) {
                            iterator.remove()
                        }
                    }
                    val filterState = FilterState(remainingLayers)
                    // The ids are copied into a new set, so removing 1 does not touch the model's
                    // visibleIds; if 1 is absent, the remove does nothing.
                    val ids = HashSet(model.visibleIds)
                    ids.remove(1)
                    val hostAgain = fragment.hostLink
                    val defaultValue = Defaults.DEFAULT_VALUE
                    val builder = ConfigBuilder(model)
                    builder.filterState = filterState
                    builder.withIds(ids)
                    val config = builder.build()
                    (hostAgain as ActivityComponents).applyConfig(config)
                    // The string is stored in slot 1 of the titles array, which therefore needs at
                    // least two entries.
                    val title = fragment.resources.getString(2131951797)
                    (fragment.titleHolder.titles as Array<String>)[1] = title
                    fragment.dialog.dismiss()
                }
            }
            // Position 0 selects firstPage and position 1 selects secondPage. Any other position,
            // including -1 for a holder no longer bound, dismisses the dialog and returns without
            // selecting.
            4 -> {
                val pageHolder = target as PageViewHolder
                val position = pageHolder.adapterPosition
                val fragment = pageHolder.fragment
                val page = if (position == 0) {
                    fragment.firstPage
                } else {
                    if (position != 1) {
                        fragment.dialog.dismiss()
                        return
                    }
                    fragment.secondPage
                }
                fragment.selectPage(page)
            }
            // Applies a config whose ids are the current visible ids plus 3, then dismisses the
            // dialog. As in kind 3, nothing happens when the fragment has no host.
            5 -> {
                val holder = target as FragmentHolder
                val fragment2 = holder.fragment
                val host2 = fragment2.hostLink
                if (host2 != null) {
                    val model = (host2 as ActivityComponents).editorModel()
                    val hostAgain = fragment2.hostLink
                    val builder = ConfigBuilder(model)
                    // collect the current ids plus 3 into an immutable set
                    val setBuilder: ww = ListBuilder()
                    val visibleIds = model.visibleIds
                    setBuilder.d(visibleIds)
                    setBuilder.a(3)
                    // The count read back from the builder picks the list shape. Zero gives the
                    // shared empty list, one gives a singleton of the first element, and two or
                    // more give an immutable list of the first count entries.
                    val count = setBuilder.b
                    val ids = if (count != 0) {
                        if (count != 1) {
                            val built = ImmutableList.fromArray(count, setBuilder.a)
                            setBuilder.b = built.size
                            setBuilder.c = true
                            built
                        } else {
                            val element = setBuilder.a[0]
                            // A null single element throws NullPointerException here, so the
                            // singleton never holds null.
                            Objects.requireNonNull(element)
                            val defaultSize = ImmutableList.DEFAULT_SIZE
                            SingletonList(element)
                        }
                    } else {
                        val defaultSize = ImmutableList.DEFAULT_SIZE
                        EmptyList.EMPTY
                    }
                    builder.withIds(ids)
                    val config = builder.build()
                    (hostAgain as ActivityComponents).applyConfig(config)
                    fragment2.dialog.dismiss()
                }
            }
            6 -> {
                // Running animations are cancelled first so that the show and hide animators never
                // run at once. The clicked view's id then chooses which animator starts. Any other
                // id stops after the cancel, so the panel is left where the cancel froze it.
                val panel = target as AnimatedPanel
                panel.cancelAnimations()
                if (view.id == R.id.show) {
                    panel.showAnimator.start()
                } else {
                    if (view.id != R.id.hide) {
                        return
                    }
                    panel.hideAnimator.start()
                }
            }
            // Kind 23 only cancels the dialog target.
            23 -> {
                val dialog2 = target as M_2
                dialog2.cancel()
            }
            24 -> {
                val loginDialog = target as com.facebook.login.i_2
                loginDialog.x()
            }
            25 -> {
                val datePickerDialog = target as com.google.android.material.datepicker.m_2
                datePickerDialog.v()
                throw NullPointerException()
            }
            27 -> {
                // Clears the text in place and then notifies the input. When there is no input
                // view, neither step runs.
                val searchInput = target as SearchInput
                val textInput = searchInput.input
                if (textInput != null) {
                    // If the field's text is null, clearing is skipped but onCleared() still runs.
                    textInput.text?.clear()
                    searchInput.onCleared()
                }
            }
            28 -> {
                (target as AnimatorController).reset()
            }
            else -> {
                // Toggles the field between masked and plain text. A toggle without a text view
                // does nothing.
                val passwordToggle = target as PasswordToggle
                val text3 = passwordToggle.textView
                if (text3 != null) {
                    // The cursor position is read before the transformation method changes,
                    // because swapping the method can move the selection.
                    val selectionEnd = text3.selectionEnd
                    val text4 = passwordToggle.textView
                    // Only an active PasswordTransformationMethod is removed, which shows plain
                    // text. A null or any other transformation method switches the field to
                    // password masking.
                    if (text4 != null && text4.transformationMethod is PasswordTransformationMethod) {
                        passwordToggle.textView.transformationMethod = null
                    } else {
                        passwordToggle.textView.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // The saved position is restored only when it is zero or more; a negative
                    // value means the field had no selection to restore.
                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd)
                    }
                    // refresh() runs last, after both the transformation method and the cursor
                    // have been set.
                    passwordToggle.refresh()
                }
            }
        }
    }
}
