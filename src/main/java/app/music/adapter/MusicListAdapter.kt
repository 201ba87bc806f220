/*
 * Renders music rows for either an offline or an online tab, chosen once by the constructor's
 * mode, and keeps each row's look in step with its track's playback and download state.
 * onBindViewHolder fills a row from its Music item and wires its clicks to listener classes that
 * call back into this adapter and its host. updateOnlinePlayback, updateOfflinePlayback and
 * updateDownloadState restyle one row, either during bind or later with a null holder to patch the
 * row currently on screen at a position. Those later calls rely on recyclerView, which is set only
 * once the adapter has been attached.
 */
package app.music.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.preview.ActionClickListener2
import app.preview.ActionClickListener3
import app.music2.DownloadState
import app.music2.MusicState
import app.music2.PlayState2
import app.state.StateMatcher
import app.ui.template.ItemDiffCallback

import androidx.core.content.ContextCompat

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOffline.MusicOfflineViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOnline.MusicOnlineViewHolder

import java.text.MessageFormat

/**
 * The diff callback gets 7 only when mode is exactly TYPE_ONLINE_TAB and 6 for every other mode,
 * so a mode of 2 binds online rows but diffs with the 6 callback.
 */
class MusicListAdapter(
    @JvmField val context: Context, private val mode: Int
) : ListAdapter<Music, RecyclerView.ViewHolder>(ItemDiffCallback(if (mode == TYPE_ONLINE_TAB) 7 else 6) as DiffUtil.ItemCallback<Music>) {

    /**
     * Set in onAttachedToRecyclerView; calling an update method with a null holder before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Both LicenseClickListener actions cast this to TabMusicOnline and do nothing while it is
     * null.
     */
    @JvmField var host: MusicPlayerListener? = null

    @JvmField var selectedMusic: Music? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * viewType is ignored, so mode alone picks the layout and one adapter never mixes offline and
     * online rows; any mode other than TYPE_OFFLINE_TAB gets online rows.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (mode) {
        TYPE_OFFLINE_TAB -> MusicOfflineViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.item_music_offline, parent, false)
        )

        else -> MusicOnlineViewHolder(
            this,
            LayoutInflater.from(context).inflate(R.layout.item_music_online, parent, false)
        )
    }

    /**
     * With a null holder it looks up the holder at position; if that row is off screen or not an
     * online holder, it returns without change, and the row catches up when next bound, since
     * onBindViewHolder passes item.state.
     */
    fun updateOnlinePlayback(
        holder: MusicOnlineViewHolder?, state: MusicState, position: Int
    ) {
        val vh: MusicOnlineViewHolder =
            holder ?: recyclerView.findViewHolderForAdapterPosition(position) as? MusicOnlineViewHolder ?: return

        // Checks run in order PAUSE, STOP, PLAYING, PREPARE. Any other state only turns the title
        // white and leaves the icon, alpha and spinner as they were.
        if (StateMatcher.matchesPlayback(state, PlayState2.PAUSE)) {
            vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            vh.ivMusic.setImageResource(R.drawable.ic_music_paused)
            vh.ivMusic.clearAnimation()
            vh.ivPrepare.cancelAnimation()
            vh.ivPrepare.setVisibility(View.INVISIBLE)
        } else if (!StateMatcher.matchesPlayback(state, PlayState2.STOP)) {
            if (StateMatcher.matchesPlayback(state, PlayState2.PLAYING)) {
                vh.ivMusic.setAlpha(1.0f)
                vh.ivPrepare.cancelAnimation()
                vh.ivPrepare.setVisibility(View.INVISIBLE)
                vh.ivMusic.setImageResource(R.drawable.ic_music_playing)
                // The animation is loaded and restarted on every call, so each rebind of a playing
                // row replays it.
                val anim = AnimationUtils.loadAnimation(context, R.anim.stretch_in_x_fade_in)
                vh.ivMusic.startAnimation(anim)
                vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            } else if (StateMatcher.matchesPlayback(state, PlayState2.PREPARE)) {
                // PREPARE dims the icon to 0.4 alpha under the spinner; only the PLAYING branch
                // sets alpha back to 1.0.
                vh.ivMusic.setAlpha(0.4f)
                vh.ivPrepare.setAnimation(R.raw.loading_spinner)
                vh.ivPrepare.playAnimation()
                vh.ivPrepare.setVisibility(View.VISIBLE)
                vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            } else {
                vh.tvNameMusic.setTextColor(Color.WHITE)
            }
        } else {
            // STOP resets the row to its idle look: white title, stopped icon, no animation and no
            // spinner.
            vh.tvNameMusic.setTextColor(Color.WHITE)
            vh.ivMusic.setImageResource(R.drawable.ic_music_stopped)
            vh.ivMusic.clearAnimation()
            vh.ivPrepare.cancelAnimation()
            vh.ivPrepare.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Same lookup and the same order of state checks as updateOnlinePlayback, applied to offline
     * rows.
     */
    fun updateOfflinePlayback(
        holder: MusicOfflineViewHolder?, state: MusicState, position: Int
    ) {
        val vh: MusicOfflineViewHolder =
            holder ?: recyclerView.findViewHolderForAdapterPosition(position) as? MusicOfflineViewHolder ?: return

        if (StateMatcher.matchesPlayback(state, PlayState2.PAUSE)) {
            vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            vh.ivMusic.setImageResource(R.drawable.ic_music_paused)
            vh.ivMusic.clearAnimation()
            vh.ivPrepare.cancelAnimation()
            vh.ivPrepare.setVisibility(View.INVISIBLE)
        } else if (!StateMatcher.matchesPlayback(state, PlayState2.STOP)) {
            if (StateMatcher.matchesPlayback(state, PlayState2.PLAYING)) {
                vh.ivMusic.setAlpha(1.0f)
                vh.ivPrepare.cancelAnimation()
                vh.ivPrepare.setVisibility(View.INVISIBLE)
                vh.ivMusic.setImageResource(R.drawable.ic_music_playing)
                val anim = AnimationUtils.loadAnimation(context, R.anim.stretch_in_x_fade_in)
                vh.ivMusic.startAnimation(anim)
                vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            } else if (StateMatcher.matchesPlayback(state, PlayState2.PREPARE)) {
                vh.ivMusic.setAlpha(0.4f)
                vh.ivPrepare.setAnimation(R.raw.loading_spinner)
                vh.ivPrepare.playAnimation()
                vh.ivPrepare.setVisibility(View.VISIBLE)
                vh.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.SpinnerPopup))
            } else {
                vh.tvNameMusic.setTextColor(Color.WHITE)
            }
        } else {
            vh.tvNameMusic.setTextColor(Color.WHITE)
            vh.ivMusic.setImageResource(R.drawable.ic_music_stopped)
            vh.ivMusic.clearAnimation()
            vh.ivPrepare.cancelAnimation()
            vh.ivPrepare.setVisibility(View.INVISIBLE)
        }

    }

    /**
     * The holder casts hold because onCreateViewHolder picks the holder class from the same mode.
     * On the online path, after the item branch, the row gets its playback state and three
     * listeners: a row click and a download click through MusicClickListener, and a Use click
     * through the three-argument LicenseClickListener, which applies the track through the host.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            mode != TYPE_OFFLINE_TAB -> {
                val vh = holder as MusicOnlineViewHolder

                val item: Music = getItem(position)

                when {
                    // Ẩn item đã bị loại khỏi danh sách
                    item.isRemovedFromTrack -> {
                        // The early return skips the playback update and listener wiring, so a
                        // hidden row keeps whatever listeners its holder had from its last bind.
                        vh.view_music!!.setVisibility(View.GONE)
                        return
                    }

                    item.isMusicRaw -> {
                        // Holders are recycled, so visibility is set again here in case this
                        // holder last showed a removed item.
                        vh.view_music!!.setVisibility(View.VISIBLE)

                        // Hiển thị tên và thời gian
                        vh.tvNameMusic.setText(MessageFormat.format("{0} {1}", context.getString(R.string.music_track), position + 1))
                        vh.tv_time_music!!.setText(item.duration)
                        vh.tv_time_music!!.setVisibility(View.VISIBLE)

                        // Ẩn các view liên quan tới license
                        vh.line!!.setVisibility(View.GONE)
                        // Raw tracks show no license button, author or divider.
                        vh.btn_license!!.setVisibility(View.GONE)
                        vh.tv_author!!.setVisibility(View.GONE)

                        // Ẩn nút download và progress bar
                        vh.ivDownloadMusic.setVisibility(View.GONE)
                        vh.progressDownload.setVisibility(View.GONE)

                        // Hiển thị nút use
                        vh.btnUse.setVisibility(View.VISIBLE)
                    }

                    else -> {
                        // Set again for the same reason as in the raw branch: a recycled holder
                        // may still be hidden.
                        vh.view_music!!.setVisibility(View.VISIBLE)

                        // Nếu đã tải xong hoặc state cho biết đã tải xong thì hiển thị nút "Use"
                        if (item.isDownloaded || StateMatcher.matchesDownload(item.stateDownload, PlayState2.DOWNLOAD_SUCCESS)) {
                            // The isDownloaded flag alone is enough to show Use, and the item's
                            // stateDownload is then set to DOWNLOAD_SUCCESS so later
                            // matchesDownload checks on the item agree with the flag.
                            vh.ivDownloadMusic.setVisibility(View.GONE)
                            vh.btnUse.setVisibility(View.VISIBLE)

                            // Đảm bảo state được set success
                            item.stateDownload = DownloadState(PlayState2.DOWNLOAD_SUCCESS)
                        }
                        else {
                            // Nếu chưa tải xong thì cập nhật UI theo download state
                            updateDownloadState(vh, item.stateDownload, position)
                        }

                        // Cập nhật tên nhạc
                        vh.tvNameMusic.setText(item.nameMusic)

                        // Ẩn thời gian, hiện view license
                        vh.tv_time_music!!.setVisibility(View.GONE)
                        vh.btn_license!!.setVisibility(View.VISIBLE)
                        // The license button is rebound on every bind, so it always opens the
                        // dialog for the item now at this position.
                        vh.tv_author!!.setText(item.authorMusic)

                        // Sự kiện click license
                        vh.btn_license!!.setOnClickListener(LicenseClickListener(this, item))
                    }
                }

                // Cập nhật trạng thái play
                updateOnlinePlayback(vh, item.state, position)

                // Gắn sự kiện click item nhạc
                vh.view_music!!.setOnClickListener(MusicClickListener(this, item, position, vh))

                // Nút download
                vh.ivDownloadMusic.setOnClickListener(MusicClickListener(this, vh, item, position))

                // Nút use
                vh.btnUse.setOnClickListener(LicenseClickListener(this, item, position))
            }

            else -> {
                // The offline path always shows name, duration and a Use button; it has no removed
                // or download branches.
                val vh = holder as MusicOfflineViewHolder

                val item: Music = getItem(position)

                // Cập nhật tên bài nhạc
                vh.tvNameMusic.setText(item.nameMusic)

                // Cập nhật thời gian phát nhạc
                vh.tv_time_music!!.setText(item.duration)

                // Sự kiện click use
                vh.btn_use!!.setOnClickListener(ActionClickListener3(this, item, position))

                // Cập nhật UI theo trạng thái
                updateOfflinePlayback(vh, item.state, position)

                // Gắn sự kiện click play
                vh.view_music!!.setOnClickListener(ActionClickListener2(this, item, position, vh, 5))
            }
        }
    }

    /**
     * Uses the same null-holder lookup as the playback methods. DOWNLOADING swaps the download
     * icon for the progress bar and leaves Use as it was; DOWNLOAD_SUCCESS hides both and shows
     * Use; any other state shows the download icon again and hides Use.
     */
    fun updateDownloadState(
        holder: MusicOnlineViewHolder?, stateDownload: MusicState, position: Int
    ) {
        val vh: MusicOnlineViewHolder =
            holder ?: recyclerView.findViewHolderForAdapterPosition(position) as? MusicOnlineViewHolder ?: return
        if (StateMatcher.matchesDownload(stateDownload, PlayState2.DOWNLOADING)) {
            vh.ivDownloadMusic.setVisibility(View.GONE)
            vh.progressDownload.setVisibility(View.VISIBLE)
        } else if (StateMatcher.matchesDownload(stateDownload, PlayState2.DOWNLOAD_SUCCESS)) {
            vh.ivDownloadMusic.setVisibility(View.GONE)
            vh.progressDownload.setVisibility(View.GONE)
            vh.btnUse.setVisibility(View.VISIBLE)
        } else {
            vh.ivDownloadMusic.setVisibility(View.VISIBLE)
            vh.progressDownload.setVisibility(View.GONE)
            vh.btnUse.setVisibility(View.GONE)
        }
    }

    /**
     * TYPE_OFFLINE_TAB is private, so outside code can pass TYPE_ONLINE_TAB by name but must pass
     * 0 as a literal to get offline rows.
     */
    companion object {
        private const val TYPE_OFFLINE_TAB = 0
        const val TYPE_ONLINE_TAB = 1
    }
}
