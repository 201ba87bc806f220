/*
 * Builds the frame-picker panel. setData puts one asset-backed GroupFrame per bundled theme in
 * front of the given groups and shows the result through a FrameAdapter, which is paged in a
 * ViewPager with a RecyclerTabLayout tab strip. The first call creates and wires the adapter, and
 * later calls replace its group list and notify it. The adapter's listener is a
 * FrameSelectListener built with this view, and addFrameListener holds the listener set from
 * outside. The shared companion selection keeps the current group and item, with -1 as the
 * starting value.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import adapters.FrameAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout
import app.ui.FrameActionListener
import app.ui.SlideAnimView
import app.files.SlideshowFileUtils
import frame.FrameSelection

open class AddFrameView(context: Context, attrs: AttributeSet) : SlideAnimView(context, attrs) {
    @BindView(R.id.viewPager)
    lateinit var mViewPager: ViewPager

    @BindView(R.id.recyclerTabLayout)
    lateinit var mRecyclerTabLayout: RecyclerTabLayout
    var frameAdapter: FrameAdapter? = null
    var addFrameListener: FrameActionListener? = null
    var selectedPosition = -1
    /**
     * Changes the caller's list in place by inserting the asset groups at its front. For example,
     * with two bundled themes and three given groups, the list ends with five groups, and the
     * assets sit at positions 0 and 1.
     */
    fun setData(data: MutableList<GroupFrame>) {
        val tempDir = SlideshowFileUtils.tempDir
        val groupFrames = ArrayList<GroupFrame>()
        val assetPaths = SlideshowFileUtils.themeNames
        // Bundled asset frame groups are put in front of the given groups
        for (i in assetPaths.indices) {
            val groupFrame = GroupFrame()
            // Ids start at -1000 and rise with i, for example -1000, -999 and -998 for three
            // themes. Asset groups stay negative while there are fewer than 1000 of them.
            groupFrame.eventId = i - 1000
            groupFrame.isAsset = true
            groupFrame.eventName = assetPaths[i]

            val path = "frame/" + assetPaths[i]
            // themeIds[i] is taken as the frame count of group i. Its frames get the paths
            // frame/<name>/frame_0.webp up to frame_(count-1).webp.
            val count = SlideshowFileUtils.themeIds[i]

            val assets: MutableList<Frame> = ArrayList()
            for (j in 0 until count) {
                val frame = Frame()
                // Names run D0, D1 and so on, and the thumbnail and the full image point to the
                // same asset file.
                frame.name = "D$j"
                frame.urlThumb = "$path/frame_$j.webp"
                frame.downloaded = true
                frame.pro = false
                frame.free = true
                frame.reward = false
                frame.asset = true
                frame.urlOriginal = "$path/frame_$j.webp"
                assets.add(frame)
            }
            groupFrame.listItem = assets
            // Each theme needs at least one frame here, because a count of 0 makes assets[0] throw
            // IndexOutOfBoundsException.
            groupFrame.urlThumb = assets[0].urlThumb
            groupFrame.isDownloaded = true
            groupFrame.isPro = false
            groupFrame.isAdReward = false
            groupFrame.urlZip = null
            groupFrame.rootUrl = "file:///android_asset/"
            groupFrames.add(groupFrame)
        }
        data.addAll(0, groupFrames)

        // Only the first call creates the adapter. It gets an empty page cache and the passed list
        // itself as its groups, and it is attached to the ViewPager before the tab layout is set
        // up from that pager.
        if (frameAdapter == null) {
            val adapterSelect = FrameSelectListener(this)
            frameAdapter = FrameAdapter()
            frameAdapter!!.pages = SparseArray()
            frameAdapter!!.context = context
            frameAdapter!!.groups = data
            frameAdapter!!.listener = adapterSelect
            mViewPager.adapter = frameAdapter
            mRecyclerTabLayout.setUpWithViewPager(mViewPager)
            mRecyclerTabLayout.setPositionThreshold(0.5f)
        } else {
            val groups = frameAdapter!!.groups
            // data is copied first because, after the first call, groups may be the very list
            // passed in. Clearing it before copying would empty data too and leave nothing to add
            // back.
            val items = ArrayList(data)
            groups.clear()
            groups.addAll(items)
            frameAdapter!!.notifyDataSetChanged()
        }
    }

    fun setOnAddFrameListener(addFrameListener: FrameActionListener?) {
        this.addFrameListener = addFrameListener
    }

    override fun getLayoutResource(): Int {
        return R.layout.controller_new_frame
    }

    companion object {
        @JvmField var selection: FrameSelection? = FrameSelection(-1, -1)

        /**
         * Both getters recreate a FrameSelection(-1, -1) when selection has been set to null, so
         * callers get -1 instead of a NullPointerException.
         */
        @JvmStatic
        val currentGroup: Int
            get() {
                if (selection == null){
                    selection = FrameSelection(
                        -1,
                        -1
                    )
                }
                return selection!!.group
            }

        @JvmStatic
        val currentItem: Int
            get() {
                if (selection == null){
                    selection = FrameSelection(
                        -1,
                        -1
                    )
                }
                return selection!!.item
            }
    }

    /**
     * Empty and final, so this view does no setup here and subclasses cannot add any. All its
     * content comes from setData.
     */
    final override fun initView() {

    }
}
