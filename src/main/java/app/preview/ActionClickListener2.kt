/*
 * Handles clicks for template downloads, generic adapter items, photo selection in the template
 * editor, image removal in the arrange screen and offline music playback, choosing one branch by
 * the mode fixed at construction. Each constructor only stores an owner, a payload, a holder value
 * and a position; onClick casts these untyped fields to whatever the chosen branch expects.
 * Callers must therefore pair each mode with arguments of exactly those types, or the cast fails
 * when the click happens. Modes 2 and 4 swap roles, taking the view holder and the photo item in
 * opposite fields.
 */
package app.preview

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import arrange.ArrangeImageAdapter
import arrange.ArrangeImageViewHolder
import app.dispatch.TypedHolder
import model.PhotoItem
import app.music.adapter.MusicListAdapter
import app.music2.PlayState
import app.music2.PlayState2
import app.createvideo.TemplateSelectDialog
import reorder.PhotoArrangeAdapter
import theme.CreateVideoState
import app.state.StateMatcher
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.`AdapterDragAndDropImage$ReOrderViewHolder`
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOffline
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import kotlin.math.max
import kotlin.math.min

/**
 * Click listener shared by several screens; [mode] selects which action runs.
 */
class ActionClickListener2 : View.OnClickListener {

        /**
         * 0 downloads a template, 1 forwards an item click, 2 selects a photo, 3 delegates to
         * handleItemClick, 4 removes an image, and any other value toggles music playback.
         */
        val mode: Int
        /**
         * Owner of the action: a TemplateFragment in mode 0 and an adapter of the branch's type in
         * every other mode.
         */
        val fr: Any?
        val pos: Int
        /**
         * Payload: a Template in mode 0, a view holder in modes 1 to 3, a PhotoItem in mode 4 and
         * a Music otherwise.
         */
        val music: Any?
        val holder: Any?

        constructor(fr: RecyclerView.Adapter<*>?, pos: Int, music: Any?, holder: Any?, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.pos = pos
                this.music = music
                this.holder = holder
        }

        /**
         * Types the payload as a view holder, which suits modes 1 and 3.
         */
        constructor(fr: RecyclerView.Adapter<*>?, music: BaseViewHolder<*>?, holder: Any?, pos: Int, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.music = music
                this.holder = holder
                this.pos = pos
        }

        /**
         * Takes any owner and a Parcelable payload, which suits mode 0 with its Template and mode
         * 4 with its PhotoItem.
         */
        constructor(fr: Any?, music: Parcelable?, pos: Int, holder: Any?, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.music = music
                this.pos = pos
                this.holder = holder
        }

        /**
         * The clicked view is read only in mode 3.
         */
        override fun onClick(v: View?) {
                when (mode) {
                        0 -> {
                                val fragment = fr as TemplateFragment
                                val template = music as Template
                                // Purchasers download at once; others get a rewarded ad whose
                                // listener receives the same fragment, template and position, and
                                // rewardAdsUtils must then be set. The dialog held in holder is
                                // dismissed on both paths.
                                if (AdsTestUtils.isInAppPurchase(fragment.context)) {
                                        fragment.downloadTemplate(template, pos)
                                } else {
                                        fragment.rewardAdsUtils!!.loadAndShowNow(TemplateRewardListener(fragment, template, pos))
                                }
                                (holder as DialogInterface).dismiss()
                        }

                        1 -> {
                                // The holder's own onItemClick runs before the adapter-level
                                // listener, which is skipped when none is set.
                                val adapter = fr as BaseAdapter<Any?>
                                (music as BaseViewHolder<Any?>).onItemClick(holder, pos)
                                adapter.onItemAdapterClick?.onItemClick(holder, pos)
                        }

                        2 -> {
                                val adapter = fr as PhotoArrangeAdapter
                                val reorderHolder = music as `AdapterDragAndDropImage$ReOrderViewHolder`
                                val item = holder as PhotoItem
                                // The previously selected row is rebound so it reflects the new
                                // selection, while the clicked row's highlight is shown directly
                                // on its holder.
                                val previousPosition = adapter.selectedPosition
                                adapter.selectedPosition = pos
                                adapter.notifyItemChanged(previousPosition)
                                reorderHolder.highlight!!.visibility = View.VISIBLE
                                val callback = adapter.imageSelectCallback
                                if (callback != null) {
                                        // The dialog opens only when a select callback is set, and
                                        // that callback's delegate must be a
                                        // VideoCreateByTemplateActivity; host is assigned after
                                        // showDialog.
                                        val dialog = TemplateSelectDialog()
                                        val bundle = Bundle()
                                        bundle.putParcelable("PHOTO_EXTRA", item)
                                        dialog.arguments = bundle
                                        val activity = callback.delegate as VideoCreateByTemplateActivity
                                        dialog.showDialog(activity.supportFragmentManager, "BottomDialogMusic")
                                        dialog.host = TypedHolder(activity, pos)
                                }
                        }

                        // Hands the whole click, including the view, to the adapter.
                        3 -> {
                                (fr as BaseAdapter<Any?>).handleItemClick(music as BaseViewHolder<Any?>, holder, pos, v)
                        }

                        4 -> {
                                val adapter = fr as ArrangeImageAdapter
                                // Ignore clicks that come within 500 ms of the previous one.
                                if (System.currentTimeMillis() - adapter.lastClickTime >= 500L) {
                                        // The timestamp moves only on accepted clicks, so with
                                        // clicks at 0, 300 and 600 ms the second is ignored and
                                        // the third passes, being 600 ms after the first.
                                        adapter.lastClickTime = System.currentTimeMillis()
                                        val sessionHolder = CreateVideoState.holder
                                        // The limit can only fall: with a limit of 5, pos 3 gives
                                        // min(5, 2) = 2, and pos 0 or 1 gives 0.
                                        sessionHolder.get().limit =
                                                min(sessionHolder.get().limit, max(0, pos - 1))
                                        sessionHolder.get().enabled = true
                                        val callback = adapter.itemClickListener
                                        if (callback != null) {
                                                // The removed row's position comes from the holder,
                                                // not from pos, and the photo is removed from the
                                                // activity's list by equality.
                                                val absoluteAdapterPosition = (holder as ArrangeImageViewHolder).absoluteAdapterPosition
                                                val imageData = music as PhotoItem
                                                val activity = callback.owner as ImageArrangeActivity
                                                activity.photoList.remove(imageData)
                                                activity.arrangeImageAdapter.notifyItemRemoved(absoluteAdapterPosition)
                                        }
                                        // A full refresh runs even when no listener removed
                                        // anything.
                                        adapter.notifyDataSetChanged()
                                }
                        }

                        else -> {
                                val adapter = fr as MusicListAdapter
                                val musicHolder = holder as AdapterMusicOffline.MusicOfflineViewHolder
                                val preMusic = adapter.selectedMusic
                                val pause = PlayState2.PAUSE
                                val stop = PlayState2.STOP
                                val current = music as Music
                                // With nothing selected, STOP requests a download, PAUSE or
                                // PLAYING requests play, and any other state only selects the
                                // item. Every path ends with the item selected.
                                if (preMusic == null) {
                                        if (!StateMatcher.matchesPlayback(current.state, stop)) {
                                                if (!StateMatcher.matchesPlayback(current.state, pause)) {
                                                        if (!StateMatcher.matchesPlayback(current.state, PlayState2.PLAYING)) {
                                                                adapter.selectedMusic = current
                                                                return
                                                        }
                                                }
                                                adapter.host?.onMusicPlay(current)
                                        } else {
                                                adapter.host?.onMusicDownload(current, pos)
                                        }
                                } else {
                                        // Clicking the selected item again forces it to PAUSE,
                                        // reports it through onMusicPlay, clears the selection and
                                        // redraws its row.
                                        val isSameMusic = preMusic == current
                                        if (isSameMusic) {
                                                current.state = PlayState(pause)
                                                adapter.host?.onMusicPlay(current)
                                                adapter.selectedMusic = null
                                                // indexOf gives -1 when the item is no longer in
                                                // currentList.
                                                val index = adapter.currentList.indexOf(current)
                                                adapter.updateOfflinePlayback(musicHolder, current.state, index)
                                                return
                                        }
                                        // The previous index is found before its state changes;
                                        // its row is redrawn with no holder. The new item is then
                                        // sent for download whatever its state and becomes the
                                        // selection.
                                        val preIndex = adapter.currentList.indexOf(adapter.selectedMusic)
                                        adapter.selectedMusic?.state = PlayState(stop)
                                        val preState = adapter.selectedMusic?.state
                                        adapter.updateOfflinePlayback(null, preState ?: PlayState(stop), preIndex)
                                        adapter.host?.onMusicDownload(current, pos)
                                }
                                adapter.selectedMusic = current
                        }
                }
        }
}
