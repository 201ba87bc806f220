/*
 * Lets the user pick how many seconds each item is shown, from 1 to 9, and shows the per-item time
 * and the total video time. initView reads the items from the shared CreateVideoState, fills the
 * seekbar and the label, attaches the listener and applies the starting 2 s. Each change goes
 * through applySeconds. It updates the label and stores seconds in CreateVideoState. When
 * updateSelectedTime is set, it also resizes the music trimmer and restarts preview playback on
 * the activity that updater holds.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import butterknife.BindView
import callbacks.SelectedTimeUpdater
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.SeekbarWithIntervals
import app.ui.SlideAnimView
import theme.CreateVideoState

class DurationView(context: Context, attrs: AttributeSet) : SlideAnimView(context, attrs) {
    @BindView(R.id.tvDesDuration)
    lateinit var tvDesDuration: TextView

    @BindView(R.id.seekbarWithIntervals)
    lateinit var seekbarWithIntervals: SeekbarWithIntervals

    var updateSelectedTime: SelectedTimeUpdater? = null
    var seconds = 2
    /**
     * Assigned in initView, and applySeconds reads it, so calling applySeconds before initView
     * throws.
     */
    private lateinit var listItems: List<*>
    fun applySeconds(seconds: Int) {
        this.seconds = seconds
        // Total time is the item count times the seconds. For example, 6 items at 3 s give 18,
        // shown at the end of the label as 18s.
        val videoTime = listItems.size * this.seconds
        val string = (context.getString(R.string.text_seconds)
                + ": " + this.seconds + "s/" + context.getString(R.string.text_item)
                + ", " + context.getString(R.string.text_video_time) + ": " + videoTime) + "s"
        tvDesDuration.text = string
        val createVideoState = CreateVideoState.holder.get()
        createVideoState.seconds = this.seconds
        if (updateSelectedTime != null) {
            // Update the video length and restart the preview from the beginning
            val timeUpdater = updateSelectedTime!!
            createVideoState.seconds = seconds
            // The trimmer takes milliseconds, so the state's duration in seconds is multiplied by
            // 1000, for example 18 s becomes 18000.
            val duration = createVideoState.getDurationSeconds()
            val activity = timeUpdater.activity
            activity.addMusicView.setTimeVideo(duration * 1000)
            val playRunnable = activity.progressRunnable
            // Pending runs are removed before imageIndex is reset and playback restarts, so no
            // earlier scheduled run goes on from the old position.
            activity.handler.removeCallbacks(playRunnable)
            (playRunnable.target as VideoCreateActivity).imageIndex = 0
            playRunnable.startPlayback()
        }
    }

    override fun initView() {
        super.initView()
        // The base constructor runs this before the fields' initializers, so the starting 2 s is
        // set here too.
        seconds = 2
        val createVideoState = CreateVideoState.holder.get()
        listItems = createVideoState.items
        val videoTime = listItems.size * seconds
        val string = (context.getString(R.string.text_seconds)
                + ": " + seconds + "s/" + context.getString(R.string.text_item) + ", "
                + context.getString(R.string.text_video_time) + ": " + videoTime) + "s"
        tvDesDuration.text = string
        seekbarWithIntervals.setIntervals(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9"))
        // Progress index p stands for p + 1 seconds, so the nine intervals map progress 0 to 8
        // onto 1 to 9 s.
        seekbarWithIntervals.seekbar.progress = seconds - 1
        seekbarWithIntervals.setProgress(1)
        // The listener is attached after the progress is set, so those two calls do not reach
        // applySeconds. The explicit applySeconds(2) below sets the label and the state instead.
        seekbarWithIntervals.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress 2 gives 3 s. This runs for user drags and for changes made in code
                // alike.
                applySeconds(progress + 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        applySeconds(2)
    }

    override fun getLayoutResource(): Int {
        return R.layout.controller_duration
    }
}
