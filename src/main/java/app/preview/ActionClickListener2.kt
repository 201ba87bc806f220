package app.preview

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alert.ConfirmDialog
import app.arrange.ArrangeImageAdapter
import app.arrange.ArrangeImageViewHolder
import app.dispatch.PhotoActionHandler
import app.media.ImageData
import model.PhotoItem
import app.music.adapter.MusicListAdapter
import app.music2.PlayState
import app.music2.PlayState2
import app.photo.PhotoBottomDialog
import reorder.PhotoArrangeAdapter
import app.session.EditSession
import app.util.StateUtils
import app.video.ItemAdapter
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

        val mode: Int
        val fr: Any?
        val pos: Int
        val music: Any?
        val holder: Any?

        constructor(fr: RecyclerView.Adapter<*>?, pos: Int, music: Any?, holder: Any?, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.pos = pos
                this.music = music
                this.holder = holder
        }

        constructor(fr: RecyclerView.Adapter<*>?, music: BaseViewHolder?, holder: Any?, pos: Int, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.music = music
                this.holder = holder
                this.pos = pos
        }

        /**
         * Only this constructor accepts a non-adapter owner. The mode 0 fragment click is built
         * this way.
         */
        constructor(fr: Any?, music: Parcelable?, pos: Int, holder: Any?, mode: Int) {
                this.mode = mode
                this.fr = fr
                this.music = music
                this.pos = pos
                this.holder = holder
        }

        override fun onClick(v: View?) {
                when (mode) {
                        0 -> {
                                val fragment = fr as TemplateFragment
                                val template = music as Template
                                // Purchasers open the template directly. Others must first watch a
                                // rewarded ad, whose callback carries the template and position.
                                if (AdsTestUtils.isInAppPurchase(fragment.context)) {
                                        fragment.openTemplate(template, pos)
                                } else {
                                        fragment.rewardAdsUtils!!.loadAndShowNow(TemplateRewardCallback(fragment, template, pos))
                                }
                                (holder as ConfirmDialog).dismiss()
                        }

                        1 -> {
                                val adapter = fr as ItemAdapter
                                (music as BaseViewHolder).onItemClick(holder, pos)
                                adapter.onItemClickListener?.onItemClick(holder, pos)
                        }

                        2 -> {
                                val adapter = fr as PhotoArrangeAdapter
                                val reorderHolder = music as `AdapterDragAndDropImage$ReOrderViewHolder`
                                val item = holder as PhotoItem
                                // The old selection is read before it is overwritten, so the
                                // previously highlighted row is redrawn. The clicked row's
                                // highlight is set directly.
                                val previousPosition = adapter.selectedPosition
                                adapter.selectedPosition = pos
                                adapter.notifyItemChanged(previousPosition)
                                reorderHolder.highlight!!.visibility = View.VISIBLE
                                val callback = adapter.imageSelectCallback
                                // The photo dialog opens only when a callback is registered. Its
                                // owner must be a VideoCreateByTemplateActivity, or the cast
                                // throws.
                                if (callback != null) {
                                        val dialog = PhotoBottomDialog()
                                        val bundle = Bundle()
                                        bundle.putParcelable("PHOTO_EXTRA", item)
                                        dialog.arguments = bundle
                                        val activity = callback.delegate as VideoCreateByTemplateActivity
                                        dialog.showDialog(activity.supportFragmentManager, "BottomDialogMusic")
                                        dialog.actionListener = PhotoActionHandler(activity, pos)
                                }
                        }

                        3 -> {
                                BaseAdapter.onItemViewClick(fr as BaseAdapter, music as BaseViewHolder, holder, pos, v)
                        }

                        4 -> {
                                val adapter = fr as ArrangeImageAdapter
                                // Ignore clicks that come within 500 ms of the previous one.
                                if (System.currentTimeMillis() - adapter.lastClickTime >= 500L) {
                                        // The timestamp changes only when a click is accepted, so
                                        // repeated fast taps don't keep extending the window.
                                        adapter.lastClickTime = System.currentTimeMillis()
                                        // The first changed index only moves down, to one before
                                        // the removed slot and never below 0. For example, pos 3
                                        // with a current value of 5 gives 2, and pos 0 gives 0.
                                        val sessionHolder = EditSession.instanceHolder
                                        (sessionHolder.get() as EditSession).firstChangedIndex =
                                                min((sessionHolder.get() as EditSession).firstChangedIndex, max(0, pos - 1))
                                        (sessionHolder.get() as EditSession).isChanged = true
                                        val callback = adapter.removeCallback
                                        if (callback != null) {
                                                // The removal notice uses the holder's current
                                                // absolute position rather than pos, which may be
                                                // stale after earlier removals.
                                                val absoluteAdapterPosition = (holder as ArrangeImageViewHolder).absoluteAdapterPosition
                                                val imageData = music as ImageData
                                                val activity = callback.owner as ImageArrangeActivity
                                                activity.images.remove(imageData)
                                                activity.arrangeAdapter().notifyItemRemoved(absoluteAdapterPosition)
                                        }
                                        // The full refresh rebinds every row, so the positions
                                        // captured by other listeners are renewed.
                                        adapter.notifyDataSetChanged()
                                }
                        }

                        else -> {
                                val adapter = fr as MusicListAdapter
                                val musicHolder = holder as AdapterMusicOffline.MusicOfflineViewHolder
                                val preMusic = adapter.playingMusic
                                val pause = PlayState.PAUSE
                                val stop = PlayState.STOP
                                val current = music as Music
                                // With nothing playing, STOP starts playback and PAUSE or PLAYING
                                // pauses. Any other state only records the item as current and
                                // returns without calling the player.
                                if (preMusic == null) {
                                        if (!StateUtils.isState(current.state, stop)) {
                                                if (!StateUtils.isState(current.state, pause)) {
                                                        if (!StateUtils.isState(current.state, PlayState.PLAYING)) {
                                                                adapter.playingMusic = current
                                                                return
                                                        }
                                                }
                                                adapter.playerListener?.pause(current)
                                        } else {
                                                adapter.playerListener?.play(current, pos)
                                        }
                                } else {
                                        val isSameMusic = preMusic == current
                                        // Tapping the playing item pauses it and leaves nothing
                                        // recorded as playing.
                                        if (isSameMusic) {
                                                current.state = PlayState2(pause)
                                                adapter.playerListener?.pause(current)
                                                adapter.playingMusic = null
                                                val index = adapter.differ.f.indexOf(adapter.playingMusic)
                                                adapter.updateState(musicHolder, current.state, index)
                                                return
                                        }
                                        // The previous item's index is taken before its state
                                        // changes. It is marked STOP and its row is refreshed by
                                        // index, since its holder isn't at hand.
                                        val preIndex = adapter.differ.f.indexOf(adapter.playingMusic)
                                        adapter.playingMusic?.state = PlayState2(stop)
                                        val preState = adapter.playingMusic?.state
                                        adapter.updateState(null, preState ?: PlayState2(stop), preIndex)
                                        adapter.playerListener?.play(current, pos)
                                }
                                // Reached after play or pause, so the tapped item becomes the one
                                // tracked as playing.
                                adapter.playingMusic = current
                        }
                }
        }
}
