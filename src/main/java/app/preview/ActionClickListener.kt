/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer kind decides
 * what happens to the stored target. Simple kinds close an activity, step back from one or dismiss
 * a dialog. Kind 9 moves a filter selection and points the degree bar at it. Kinds 10 to 13 read
 * the tapped row from a RecyclerView holder's adapter, write its code into the editor activity's
 * featureCode, then swap panels, rebuild constraints or start background tasks according to
 * SelectionMode.fromCode. Kind 14 starts a one-photo pick before closing its dialog, and kinds 17
 * and 18 turn a pager to the tapped tab. The listener keeps no state beyond its two constructor
 * values, and all changes land on the target or objects reached through it.
 */
package app.preview

import app.adapters.EffectItem2
import app.adapters.FilterAdapter2
import app.adapters.FilterItem2
import app.adapters.ImageTextAltHolder
import app.adapters.ImageTextHolder
import app.adapters.ImageTextLabelHolder
import app.adapters.ImageTextPlainHolder
import app.adapters.ItemData
import app.adapters.LabelViewHolder
import app.adapters.TextureItem
import app.adapters.ToolItem
import app.createvideo.TemplateSelectDialog
import androidx.appcompat.app.AppCompatActivity
import app.editor.EditorHost
import app.editor.stickers.EditorTask
import app.colorpicker.HslFragment
import app.editor.stickers.LoadTask
import app.holder.IntentBuilder
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraints
import app.modes.SelectionMode
import app.pickphoto.PickMode
import app.presenters.GuideDialogFragment
import analytics.AnalyticsLogger

import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View

import com.belroto.photoeditor.activities.AvnEditorActivity
import com.belroto.photoeditor.layout.SplashLayout
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.`TopTabFontAdapter$TopTabFontViewHolder` as TopTabFontViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.`TopTabStickerAdapter$TopTabViewHolder` as TopTabViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.GroupEditVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoReverseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

import org.wysaid.view.ImageGLSurfaceView

/**
 * A single click listener shared by many unrelated views. `kind` picks the branch and also fixes
 * the runtime type `target` must have, so a mismatched pair throws ClassCastException only when
 * the view is clicked. A kind with no branch does nothing.
 */
class ActionClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Each branch casts target before using it, and that cast is the only check that the listener
     * was built with a matching object. Only kinds 15 and 16 use the clicked view, and they pass
     * it on unchanged.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val defaultIndex = TemplateActivity.DEFAULT_INDEX
                val activity = target as TemplateActivity
                // Kinds 0 and 7 call finish directly.
                activity.finish()
            }
            1 -> {
                val dialogFlag = AvnEditorActivity.dialogFlag
                val dialog = target as Dialog
                // The Dialog passed as target is closed on click.
                dialog.dismiss()
            }
            7 -> {
                val progressActivity = target as ProgressVideoActivity
                progressActivity.finish()
            }
            8 -> {
                val noFlags = VideoShareActivity.NO_FLAGS
                val shareActivity = target as VideoShareActivity
                // Kinds 8, 20, 21, 22 and 26 go through onBackPressed instead of finish, so any
                // back handling those activities override still runs.
                shareActivity.onBackPressed()
            }
            9 -> {
                val labelHolder = target as LabelViewHolder
                // layoutPosition serves both as the new selection and as the index into filters,
                // so the rows and the filters list must stay in the same order.
                val position = labelHolder.layoutPosition
                val adapter = labelHolder.adapter
                // The selection is stored before notifyDataSetChanged below, so the rebinding rows
                // already see the new selected position.
                adapter.selectedPosition = position
                // The filter value is mapped from its min..max range onto -50..50. The divisor
                // (max - (min + max) / 2) / 50 is half the range over 50. For min 0, max 100 and
                // value 75, the divisor is 1, giving 75 - 50 = 25. For min -1, max 1 and value 0,
                // it is 0.02, giving 50 - 50 = 0. toInt truncates toward zero before 50 is
                // subtracted. The element cast throws ClassCastException if the row is not a
                // FilterItem2.
                val filterItem = (adapter.filters as List<*>)[position] as FilterItem2
                ((adapter.labels as EditorHost) as AvnEditorActivity).degreeBar
                    .setCurrentDegrees(
                        ((filterItem.value - filterItem.minValue) / ((filterItem.maxValue - (filterItem.minValue + filterItem.maxValue) / 2.0f) / 50.0f)).toInt() - 50
                    )
                // All rows are rebound rather than just the old and new ones, so the highlight
                // moves without tracking the previous position.
                adapter.notifyDataSetChanged()
            }
            10 -> {
                val itemHolder = target as ImageTextHolder
                val adapter2 = itemHolder.adapter
                val host3 = adapter2.payload as AvnEditorActivity
                // The code is looked up by layoutPosition in items and stored as featureCode
                // before any branch runs. The activity keeps it even when the mode matches no
                // branch.
                val code = (adapter2.items[itemHolder.layoutPosition] as ItemData).code
                val editorActivity3 = host3 as AvnEditorActivity
                editorActivity3.featureCode = code
                // Dispatch runs as follows. Mode 1 opens the brush panel and mode 2 the simple
                // brush panel. Modes 6 and 17 start EditorTask with 20 and 16, and mode 18 opens
                // the magic panel. Any other mode changes only featureCode and the sticker reset
                // at the end.
                val mode = SelectionMode.fromCode(code)
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 6) {
                            if (mode != 17) {
                                if (mode == 18) {
                                    // Stickers are cleared before the controller is marked busy
                                    // and the panels are swapped.
                                    editorActivity3.clearSticker()
                                    // setBusy(true) here pairs with setBusy(false) just after
                                    // reset, so the controller is flagged busy across the whole
                                    // panel swap and reset. The brush and simple brush branches
                                    // use the same bracket.
                                    editorActivity3.editorController.setBusy(true)
                                    editorActivity3.mainToolsPanel.visibility = View.GONE
                                    editorActivity3.panelE0.visibility = View.GONE
                                    editorActivity3.magicOptionsPanel.visibility = View.VISIBLE
                                    editorActivity3.magicActionBar.visibility = View.VISIBLE
                                    editorActivity3.editorController.reset()
                                    editorActivity3.editorController.setBusy(false)
                                    AvnEditorActivity.setViewEnabled(
                                        editorActivity3.magicToolButton,
                                        true
                                    )
                                    editorActivity3.resetToolbar()
                                    editorActivity3.setToolsEnabled(true)
                                    // clone copies root's current constraints into the set, so it
                                    // must come before the connect calls. applyTo then writes the
                                    // result back, and nothing on screen moves until it runs.
                                    val layoutConstraints2 = LayoutConstraints()
                                    layoutConstraints2.clone(editorActivity3.root)
                                    // The side numbers are ConstraintSet constants: 1 is LEFT, 2
                                    // RIGHT, 3 TOP and 4 BOTTOM. This call pins targetView's left
                                    // edge to root's left edge.
                                    layoutConstraints2.connect(
                                        editorActivity3.targetView.id,
                                        1,
                                        editorActivity3.root.id,
                                        1
                                    )
                                    // targetView's bottom is tied to the top of the magic options
                                    // panel, so the image area ends where that panel begins.
                                    layoutConstraints2.connect(
                                        editorActivity3.targetView.id,
                                        4,
                                        editorActivity3.magicOptionsPanel.id,
                                        3
                                    )
                                    // The right edge is pinned to root as well, so only the bottom
                                    // anchor differs between the three panel branches.
                                    layoutConstraints2.connect(
                                        editorActivity3.targetView.id,
                                        2,
                                        editorActivity3.root.id,
                                        2
                                    )
                                    layoutConstraints2.applyTo(editorActivity3.root)
                                    // Each panel branch passes its own value to setMode: 3 here, 2
                                    // for the simple brush and 1 for the brush. layoutRoot is
                                    // called only after the constraints are applied.
                                    editorActivity3.editorController.setMode(3)
                                    editorActivity3.layoutRoot()
                                }
                            } else {
                                // AsyncTask.execute() queues the task on the serial executor and
                                // returns at once, so this click finishes before the task runs.
                                // The panel is then hidden immediately.
                                EditorTask(editorActivity3, 16).execute()
                                editorActivity3.panelE0.visibility = View.GONE
                                editorActivity3.hidePanels()
                            }
                        } else {
                            EditorTask(editorActivity3, 20).execute()
                            editorActivity3.panelE0.visibility = View.GONE
                            editorActivity3.hidePanels()
                        }
                    } else {
                        // Follows the same sequence as the magic branch, with three differences:
                        // showPanelA replaces the sticker clearing, panelD0 is also hidden, and
                        // simpleBrushOptionsPanel becomes the anchor.
                        editorActivity3.showPanelA()
                        editorActivity3.editorController.setBusy(true)
                        editorActivity3.mainToolsPanel.visibility = View.GONE
                        editorActivity3.simpleBrushActionBar.visibility = View.VISIBLE
                        editorActivity3.panelE0.visibility = View.GONE
                        editorActivity3.panelD0.visibility = View.GONE
                        editorActivity3.simpleBrushOptionsPanel.visibility = View.VISIBLE
                        editorActivity3.editorController.reset()
                        editorActivity3.editorController.setBusy(false)
                        editorActivity3.resetToolbar()
                        AvnEditorActivity.setViewEnabled(editorActivity3.simpleBrushToolButton, true)
                        editorActivity3.setToolsEnabled(true)
                        val layoutConstraints = LayoutConstraints()
                        layoutConstraints.clone(editorActivity3.root)
                        layoutConstraints.connect(
                            editorActivity3.targetView.id,
                            1,
                            editorActivity3.root.id,
                            1
                        )
                        // Here targetView's bottom meets the top of simpleBrushOptionsPanel.
                        layoutConstraints.connect(
                            editorActivity3.targetView.id,
                            4,
                            editorActivity3.simpleBrushOptionsPanel.id,
                            3
                        )
                        layoutConstraints.connect(
                            editorActivity3.targetView.id,
                            2,
                            editorActivity3.root.id,
                            2
                        )
                        layoutConstraints.applyTo(editorActivity3.root)
                        editorActivity3.editorController.setMode(2)
                        editorActivity3.layoutRoot()
                    }
                } else {
                    // Reached for mode 1. It mirrors the simple brush branch, using showPanelB,
                    // brushOptionsPanel, brushActionBar and brushToolButton.
                    editorActivity3.showPanelB()
                    editorActivity3.editorController.setBusy(true)
                    editorActivity3.brushOptionsPanel.visibility = View.VISIBLE
                    editorActivity3.mainToolsPanel.visibility = View.GONE
                    editorActivity3.panelE0.visibility = View.GONE
                    editorActivity3.panelD0.visibility = View.GONE
                    editorActivity3.brushOptionsPanel.visibility = View.VISIBLE
                    editorActivity3.brushActionBar.visibility = View.VISIBLE
                    editorActivity3.editorController.reset()
                    editorActivity3.editorController.setBusy(false)
                    editorActivity3.resetToolbar()
                    AvnEditorActivity.setViewEnabled(editorActivity3.brushToolButton, true)
                    editorActivity3.setToolsEnabled(true)
                    val layoutConstraints3 = LayoutConstraints()
                    layoutConstraints3.clone(editorActivity3.root)
                    layoutConstraints3.connect(
                        editorActivity3.targetView.id,
                        1,
                        editorActivity3.root.id,
                        1
                    )
                    // targetView's bottom is anchored to the top of brushOptionsPanel.
                    layoutConstraints3.connect(
                        editorActivity3.targetView.id,
                        4,
                        editorActivity3.brushOptionsPanel.id,
                        3
                    )
                    layoutConstraints3.connect(
                        editorActivity3.targetView.id,
                        2,
                        editorActivity3.root.id,
                        2
                    )
                    layoutConstraints3.applyTo(editorActivity3.root)
                    editorActivity3.editorController.setMode(1)
                    editorActivity3.layoutRoot()
                }
                // Runs after every mode, handled or not, so no sticker stays selected once a tool
                // row is tapped. Kinds 11, 12 and 13 end the same way.
                editorActivity3.photoView.setHandlingSticker(null)
            }
            11 -> {
                val item2Holder = target as ImageTextAltHolder
                val adapter3 = item2Holder.adapter
                val host4 = adapter3.payload as AvnEditorActivity
                // Same lookup as kind 10, but here the row must be an EffectItem2.
                val code2 = (adapter3.items[item2Holder.layoutPosition] as EffectItem2).code
                val editorActivity4 = host4 as AvnEditorActivity
                editorActivity4.featureCode = code2
                // Dispatch runs as follows. Mode 2 starts EditorTask 14 and mode 22 starts six
                // parallel tasks. Mode 30 opens the SplashLayout screen. Modes 38 to 42 start
                // EditorTask 21, 3, 13, 4 and 22 in turn. Other modes do nothing beyond
                // featureCode.
                val mode2 = SelectionMode.fromCode(code2)
                if (mode2 != 2) {
                    if (mode2 != 22) {
                        if (mode2 != 30) {
                            when (mode2) {
                                38 -> {
                                    editorActivity4.effectPanel.visibility = View.GONE
                                    editorActivity4.hidePanels()
                                    EditorTask(editorActivity4, 21).execute()
                                }
                                39 -> {
                                    editorActivity4.effectPanel.visibility = View.GONE
                                    editorActivity4.hidePanels()
                                    EditorTask(editorActivity4, 3).execute()
                                }
                                40 -> {
                                    editorActivity4.effectPanel.visibility = View.GONE
                                    // Mode 40 starts its task before hidePanels, the reverse of
                                    // its neighbours. Because execute() returns immediately, both
                                    // calls still happen in the same click.
                                    EditorTask(editorActivity4, 13).execute()
                                    editorActivity4.hidePanels()
                                }
                                41 -> {
                                    editorActivity4.effectPanel.visibility = View.GONE
                                    editorActivity4.hidePanels()
                                    EditorTask(editorActivity4, 4).execute()
                                }
                                42 -> {
                                    editorActivity4.effectPanel.visibility = View.GONE
                                    editorActivity4.hidePanels()
                                    EditorTask(editorActivity4, 22).execute()
                                }
                            }
                        } else {
                            editorActivity4.effectPanel.visibility = View.GONE
                            editorActivity4.hidePanels()
                            // The current bitmap is handed over through the static
                            // AnalyticsLogger.sharedBitmap field, not an Intent extra. It is
                            // written before the launch, and mode 43 of kind 13 does the same.
                            AnalyticsLogger.sharedBitmap = editorActivity4.photoView
                                .currentBitmap
                            // The launched screen's result reaches this activity's
                            // onActivityResult with request code 900.
                            editorActivity4.startActivityForResult(
                                Intent(
                                    editorActivity4,
                                    SplashLayout::class.java
                                ),
                                900
                            )
                            // overridePendingTransition must follow the start call, because it
                            // applies to the transition that call just requested.
                            editorActivity4.overridePendingTransition(R.anim.activity_enter_right, R.anim.activity_exit_left)
                        }
                    } else {
                        // Unlike the other effect modes, this branch leaves effectPanel and the
                        // other panels as they are. It only resets the toolbar and shows
                        // overlayPanel.
                        editorActivity4.resetToolbar()
                        editorActivity4.overlayPanel.visibility = View.VISIBLE
                        // These six tasks use AsyncTask.THREAD_POOL_EXECUTOR instead of execute(),
                        // so they may run at the same time and finish in any order. The start
                        // order 10, 5, 7, 6, 8, 9 does not fix their completion order.
                        val task = EditorTask(editorActivity4, 10)
                        val threadpoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR
                        task.executeOnExecutor(threadpoolExecutor)
                        EditorTask(editorActivity4, 5).executeOnExecutor(threadpoolExecutor)
                        EditorTask(editorActivity4, 7).executeOnExecutor(threadpoolExecutor)
                        EditorTask(editorActivity4, 6).executeOnExecutor(threadpoolExecutor)
                        EditorTask(editorActivity4, 8).executeOnExecutor(threadpoolExecutor)
                        EditorTask(editorActivity4, 9).executeOnExecutor(threadpoolExecutor)
                    }
                } else {
                    editorActivity4.effectPanel.visibility = View.GONE
                    editorActivity4.hidePanels()
                    // Mode 2 hides the panels and queues EditorTask 14 serially.
                    EditorTask(editorActivity4, 14).execute()
                }
                editorActivity4.photoView.setHandlingSticker(null)
            }
            12 -> {
                val plainHolder = target as ImageTextPlainHolder
                val adapter4 = plainHolder.adapter
                val host5 = adapter4.payload as AvnEditorActivity
                // Here the row must be a TextureItem, and its code is stored before dispatch.
                val code3 = (adapter4.items[plainHolder.layoutPosition] as TextureItem).code
                val editorActivity5 = host5 as AvnEditorActivity
                editorActivity5.featureCode = code3
                val mode3 = SelectionMode.fromCode(code3)
                // Mode 14 and modes 7 to 10 each hide panelF0 and start a LoadTask with 4, 0, 3, 2
                // or 1 respectively. Any other mode leaves panelF0 showing.
                if (mode3 != 14) {
                    when (mode3) {
                        7 -> {
                            editorActivity5.panelF0.visibility = View.GONE
                            // LoadTask is also started with execute(), so it runs after the click
                            // returns, behind any earlier serial AsyncTask.
                            LoadTask(editorActivity5, 0).execute()
                        }
                        8 -> {
                            editorActivity5.panelF0.visibility = View.GONE
                            LoadTask(editorActivity5, 3).execute()
                        }
                        9 -> {
                            editorActivity5.panelF0.visibility = View.GONE
                            LoadTask(editorActivity5, 2).execute()
                        }
                        10 -> {
                            editorActivity5.panelF0.visibility = View.GONE
                            LoadTask(editorActivity5, 1).execute()
                        }
                    }
                } else {
                    editorActivity5.panelF0.visibility = View.GONE
                    LoadTask(editorActivity5, 4).execute()
                }
                editorActivity5.photoView.setHandlingSticker(null)
            }
            13 -> {
                val textLabelHolder = target as ImageTextLabelHolder
                val adapter5 = textLabelHolder.adapter
                val host6 = adapter5.payload as AvnEditorActivity
                // Here the row must be a ToolItem.
                val code4 = (adapter5.items[textLabelHolder.layoutPosition] as ToolItem).code
                val editorActivity6 = host6 as AvnEditorActivity
                editorActivity6.featureCode = code4
                val mode4 = SelectionMode.fromCode(code4)
                // panelF0, effectPanel and panelE0 behave as a group. Modes 21, 23 and 25 slide
                // one of them up and hide the other two. Every other handled mode hides all three,
                // and unhandled modes leave them untouched.
                when (mode4) {
                    4 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        EditorTask(editorActivity6, 19).execute()
                        editorActivity6.hidePanels()
                    }
                    5 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        val currentBitmap = editorActivity6.photoView
                            .currentBitmap
                        // The fragment receives the current bitmap, and the activity as its
                        // listener, before show is called. The tag lets the dialog be found again
                        // through the fragment manager.
                        val hslFragment = HslFragment()
                        hslFragment.bitmap = currentBitmap
                        hslFragment.listener = editorActivity6
                        hslFragment.show(
                            editorActivity6.supportFragmentManager,
                            "HSlFragment"
                        )
                        editorActivity6.hidePanels()
                    }
                    23 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.viewSlideUp(editorActivity6.panelE0)
                    }
                    25 -> {
                        editorActivity6.viewSlideUp(editorActivity6.panelF0)
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                    }
                    27 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        EditorTask(editorActivity6, 15).execute()
                        editorActivity6.hidePanels()
                    }
                    28 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        EditorTask(editorActivity6, 18).execute()
                        editorActivity6.hidePanels()
                    }
                    15 -> {
                        // Modes 15 and 20 both make photoView non-interactive and replace
                        // mainToolsPanel with another panel using slide animations. Mode 15 clears
                        // stickers through the activity, while mode 20 clears the photoView list
                        // directly.
                        editorActivity6.resetToolbar()
                        editorActivity6.hideFilterList()
                        editorActivity6.photoView.setInteractive(false)
                        editorActivity6.clearStickers()
                        editorActivity6.viewSlideDown(editorActivity6.mainToolsPanel)
                        editorActivity6.viewSlideUp(editorActivity6.panelV0)
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.panelL0.visibility = View.VISIBLE
                    }
                    16 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.resetToolbar()
                        AvnEditorActivity.setViewEnabled(editorActivity6.panelX0, true)
                        EditorTask(editorActivity6, 17).execute()
                    }
                    19 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.showPanelL()
                        editorActivity6.hidePanels()
                    }
                    20 -> {
                        editorActivity6.resetToolbar()
                        editorActivity6.hideFilterList()
                        editorActivity6.photoView.setInteractive(false)
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.panelM0.visibility = View.VISIBLE
                        editorActivity6.panelTop.visibility = View.VISIBLE
                        // The sticker list is cleared in place only when it has entries. The
                        // handling sticker is reset here and again after the when.
                        if (!editorActivity6.photoView.getStickers().isEmpty()) {
                            editorActivity6.photoView.getStickers().clear()
                            editorActivity6.photoView.setHandlingSticker(null)
                        }
                        editorActivity6.viewSlideDown(editorActivity6.mainToolsPanel)
                        editorActivity6.viewSlideUp(editorActivity6.panelU0)
                    }
                    21 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.viewSlideUp(editorActivity6.effectPanel)
                    }
                    26 -> {
                        editorActivity6.resetToolbar()
                        AvnEditorActivity.setViewEnabled(editorActivity6.panelY0, true)
                        editorActivity6.showPanelE()
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.viewSlideDown(editorActivity6.mainToolsPanel)
                        editorActivity6.viewSlideUp(editorActivity6.filterControlsLayout)
                        // The degree bar is zeroed because a new FilterAdapter2 replaces any
                        // earlier one.
                        editorActivity6.degreeBar.setCurrentDegrees(0)
                        // A fresh adapter is built on every click and assigned to filterAdapter
                        // before formatFilterParams is read. The GL view therefore gets the new
                        // adapter's parameters.
                        editorActivity6.filterAdapter = FilterAdapter2(editorActivity6, editorActivity6)
                        // The cast just below throws if glSurfaceView is not an
                        // ImageGLSurfaceView, by which point filterRecycler already holds the new
                        // adapter.
                        editorActivity6.filterRecycler.adapter = editorActivity6.filterAdapter
                        (editorActivity6.editorController.glSurfaceView as ImageGLSurfaceView)
                            .setFilterWithConfig(editorActivity6.filterAdapter.formatFilterParams())
                    }
                    43 -> {
                        editorActivity6.panelF0.visibility = View.GONE
                        editorActivity6.effectPanel.visibility = View.GONE
                        editorActivity6.panelE0.visibility = View.GONE
                        editorActivity6.hidePanels()
                        // As in mode 30 of kind 11, the bitmap goes into the static field before
                        // the next screen is launched.
                        AnalyticsLogger.sharedBitmap = editorActivity6.photoView
                            .currentBitmap
                        editorActivity6.launchEditorScreen()
                    }
                }
                editorActivity6.photoView.setHandlingSticker(null)
            }
            14 -> {
                val templateDialog = target as TemplateSelectDialog
                // host can be null. In that case no picker starts, but the dialog is still
                // dismissed below.
                val host7 = templateDialog.host
                if (host7 != null) {
                    val createVideoActivity = host7.payload as VideoCreateByTemplateActivity
                    // The template slot index is stored on the activity before the picker starts.
                    // The pick result arrives through pickLauncher's callback, not this listener.
                    createVideoActivity.selectedIndex = host7.index
                    val pickRequest = IntentBuilder.builder()
                    pickRequest.setRequestCode(1)
                    // One photo: the picker hands a single pick straight back (EXTRA_PICK_PHOTO).
                    pickRequest.setMaxPhoto(1)
                    pickRequest.setPickMode(PickMode.CHANGE_IMAGE)
                    // The builder's intent is retargeted with setClass, and the builder's extras
                    // are copied onto it. Each cast throws if the builder returns a different
                    // type.
                    val intent2 = pickRequest.intent as Intent
                    intent2.setClass(createVideoActivity, PickPhotoActivity::class.java)
                    intent2.putExtras(pickRequest.extras as Bundle)
                    createVideoActivity.pickLauncher.launch(intent2)
                }
                // Dismissal happens after the launch, whether or not host was null.
                templateDialog.dismissDialog()
            }
            15 -> {
                // target must be an AppCompatActivity, and the clicked view is passed along with
                // it.
                OneDialogExitAdsUtils.exitApp(target as AppCompatActivity, view)
            }
            16 -> {
                // target must be a OneDialogExitAdsUtils, handed back to its own static
                // dismissDialog.
                OneDialogExitAdsUtils.dismissDialog(target as OneDialogExitAdsUtils, view)
            }
            17 -> {
                val fontViewHolder = target as TopTabFontViewHolder
                // The tapped holder's absoluteAdapterPosition becomes the pager's page index
                // directly, so tab n opens page n.
                fontViewHolder.adapter.pager.currentItem = fontViewHolder.absoluteAdapterPosition
            }
            18 -> {
                val stickerViewHolder = target as TopTabViewHolder
                // The sticker tab strip uses the same mapping, so its tab order must match its
                // pager's page order.
                stickerViewHolder.adapter.pager.currentItem = stickerViewHolder.absoluteAdapterPosition
            }
            // target must be a GuideDialogFragment, which is closed through its own dismissDialog.
            19 -> {
                (target as GuideDialogFragment).dismissDialog()
            }
            20 -> {
                val defaultCode = GroupEditVideoActivity.DEFAULT_CODE
                val groupActivity = target as GroupEditVideoActivity
                groupActivity.onBackPressed()
            }
            21 -> {
                val defaultValue = VideoReverseActivity.DEFAULT_VALUE
                val videoReverseActivity = target as VideoReverseActivity
                videoReverseActivity.onBackPressed()
            }
            22 -> {
                val defaultIndex = VideoPickerAndMyAlbumActivity.DEFAULT_INDEX
                val videoPickerActivity = target as VideoPickerAndMyAlbumActivity
                videoPickerActivity.onBackPressed()
            }
            26 -> {
                val startPosition = ImageArrangeActivity.START_POSITION
                val arrangeActivity = target as ImageArrangeActivity
                arrangeActivity.onBackPressed()
            }
        }
    }
}
