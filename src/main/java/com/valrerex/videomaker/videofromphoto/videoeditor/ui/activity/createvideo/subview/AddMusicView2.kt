/*
 * Builds the music panel of the video editor: a list of default music with one preset entry first,
 * a MusicCutView for trimming, and change and mute buttons. Row, change and mute taps all go
 * through AddMusicClickListener instances built with this view and a number. Trim edits and drags
 * go straight to the action listener. The trimmer's video length and play position are pushed in
 * from outside through setTimeVideo and setTimePlay. DurationView passes the length in
 * milliseconds.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.fragments.MultiTypeAdapter
import app.ui.AddMusicClickListener
import butterknife.BindView
import com.facebook.appevents.h
import com.facebook.applinks.b_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView
import app.ui.widgets.MusicCutListener
import app.ui.MusicActionListener
import app.ui.SlideAnimView
import theme.CreateVideoState
import app.ui.widgets.BetweenSpacesItemDecoration

class AddMusicView2(context: Context, attrs: AttributeSet) : SlideAnimView(context, attrs) {
    @BindView(R.id.rvDefaultMusic)
    lateinit var rvDefaultMusic: RecyclerView

    @BindView(R.id.trimmerView)
    lateinit var trimmerView: MusicCutView

    @BindView(R.id.btnChange)
    lateinit var btnChange: ImageView

    @BindView(R.id.btnMute)
    lateinit var btnMute: ImageView

    lateinit var adapterMusicDefault: MultiTypeAdapter
    var action: MusicActionListener? = null
    fun setMusicName(name: String) {
    }

    fun setTimeVideo(timeVideo: Int) {
        trimmerView.setTimeVideo(timeVideo)
    }

    fun setTimePlay(timePlay: Int) {
        trimmerView.setTimePlay(timePlay)
    }

    override fun initView() {
        val listData = b_2.n()
        val music = CreateVideoState.holder.get()
        // The template's music, else the last chosen music, is shown first
        if (music.isTemplate) {
            val template = music.template
            listData.add(
                defaultIndex, template!!.getMusic
            )
        } else {
            // When h.t() returns null, nothing is inserted and the list stays as b_2.n() returned
            // it.
            if (h.t() != null) {
                listData.add(
                    defaultIndex,
                    h.t()!!
                )
            }
        }
        adapterMusicDefault = MultiTypeAdapter(context, listData)
        rvDefaultMusic.adapter = adapterMusicDefault
        rvDefaultMusic.addItemDecoration(BetweenSpacesItemDecoration(10, 0, 0))
        // An empty list hides both buttons and any item shows them. onChanged runs only on
        // whole-data changes such as notifyDataSetChanged, not on range inserts or removals and
        // not at registration. Until such a change, the buttons keep their layout visibility.
        adapterMusicDefault.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (adapterMusicDefault.itemCount == 0) {
                    btnMute.visibility = GONE
                    btnChange.visibility = GONE
                } else {
                    btnMute.visibility = VISIBLE
                    btnChange.visibility = VISIBLE
                }
            }
        })
        // Row taps, the change button and the mute button go through AddMusicClickListener.
        adapterMusicDefault.clickListener = AddMusicClickListener(this, 0)
        btnChange.setOnClickListener(AddMusicClickListener(this, 1))
        btnMute.setOnClickListener(AddMusicClickListener(this, 3))

        trimmerView.setListener(object : MusicCutListener {
            // Every range change, from the user or not, sends both the start and the end to the
            // listener as floats, start first.
            override fun onRangeChanged(start: Int, end: Int, fromUser: Boolean) {
                action?.onStartTrimClick(start.toFloat())
                action?.onEndTrimClick(end.toFloat())
            }

            // Drag start and drag end both call onPlay, and what that does with playback is left
            // to the listener.
            override fun onDragStart() {
                action?.onPlay()
            }

            override fun onDragEnd() {
                action?.onPlay()
            }
        })
    }

    override fun getLayoutResource(): Int {
        return R.layout.layout_add_music2
    }

    companion object {
        const val defaultIndex = 0
    }
}
