/*
 * One listener object serves several screens: kind picks which screen target is, and each of the
 * three callbacks does one screen's work. accept takes a loaded picture or the sticker packs.
 * onGroupSelected takes a radio choice, and onMenuItemClick takes the arrange toolbar.
 */
package app.editimg.listeners

import android.app.Activity
import android.view.MenuItem
import android.graphics.Bitmap
import androidx.appcompat.widget.Toolbar
import app.listeners.LoaderLayoutListener
import com.belroto.photoeditor.layout.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.StickerGroupPagerAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter.TopTabStickerAdapter
import io.reactivex.rxjava3.functions.Consumer
import app.ui.widgets.RadioGroupCallback
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoReverseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup
import theme.CreateVideoState

/**
 * kind 3: the reverse screen's source choice (only the video, or the video with its sound) picks
 * the reverse mode and its size estimate; kind 16: the arrange screen's menu keeps the new photo
 * order and closes it; kind 25: the settings screen saves the export resolution picked; kind 0:
 * the photo editor's sticker packs arrived, one tab and one page of stickers per pack; kind 19:
 * the motion screen's picture is ready and is shown.
 */
class MenuItemClickListener(val target: Any, val kind: Int) : RadioGroupCallback, Toolbar.OnMenuItemClickListener,
    Consumer<Any> {
    override fun accept(result: Any) {
        // For kind 19, target is a loader listener whose own target is the motion layout. The
        // bitmap is both kept as resultBitmap and shown.
        if (kind == 19) {
            val motion = (target as LoaderLayoutListener).target as MotionLayout
            motion.resultBitmap = result as Bitmap
            motion.displayView.setImageBitmap(result)
            return
        }
        // Any other kind is handled as the sticker-pack result, so result must be a list and
        // target the editor activity.
        val activity = target as EditImageActivity
        val groups = result as List<*>
        val pager = activity.findViewById<ViewPager>(R.id.sticker_pager)
        // The pager and the tab strip share this one pages adapter and the same groups list, so
        // tab i matches page i.
        val pages = StickerGroupPagerAdapter(groups, activity)
        pager.adapter = pages
        activity.toolAdapter = TopTabStickerAdapter(pager)
        activity.toolAdapter.context = activity
        activity.toolAdapter.dataSource = pages
        activity.toolAdapter.stickers = groups
        val tabs = activity.findViewById<RecyclerView>(R.id.sticker_tabs)
        // Tabs run horizontally in list order, not reversed.
        tabs.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        tabs.adapter = activity.toolAdapter
    }

    override fun onGroupSelected(recursiveRadioGroup: RecursiveRadioGroup) {
        when (kind) {
            3 -> {
                val activity = target as VideoReverseActivity
                // Any id other than rbOnlyVideo selects mode 1 with estimate 7, whether or not it
                // is the sound option.
                if (recursiveRadioGroup.checkedItemId == R.id.rbOnlyVideo) {
                    activity.reverseMode = 0
                    activity.updateEstimates(6)
                } else {
                    activity.reverseMode = 1
                    activity.updateEstimates(7)
                }
            }
            else -> {
                // Every kind other than 3 lands here. An unmatched id, including nothing checked,
                // falls back to 480.
                val resolution = when (recursiveRadioGroup.checkedItemId) {
                    R.id.rb1080p -> 1080
                    R.id.rb720p -> 720
                    else -> 480
                }
                // apply() writes asynchronously, and the height is stored as a plain number such
                // as 720.
                h.a.edit().putInt("KEY_RESOLUTION_VIDEO_EXPORT_2", resolution).apply()
            }
        }
    }

    /**
     * Any item of the toolbar's menu commits, because item is never inspected.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val activity = target as ImageArrangeActivity
        // The shared list is cleared and then refilled, so the arranged order replaces the old one
        // rather than being appended to it.
        val state = CreateVideoState.holder.get()
        state.items.clear()
        state.items.addAll(activity.photoList)
        state.isArrangeOpen = false
        // RESULT_OK tells the caller the order was kept, and returning true marks the click as
        // handled.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return true
    }
}
