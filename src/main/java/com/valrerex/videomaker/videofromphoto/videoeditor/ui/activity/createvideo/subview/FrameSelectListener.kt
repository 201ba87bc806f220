/*
 * Handles a tap on a frame in the add-frame pager. It keeps one highlighted item across all pages
 * and stores the chosen group and frame on the activity reached through the view's listener. A
 * frame that is neither bundled nor downloaded starts a download task and stops there. Any other
 * frame is previewed with Glide and written as a resized PNG to the shared frame file. The
 * selection fields are set on the activity before either branch, because the download setup and
 * the render both read them back from there.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import app.dispatch.TypedHolder
import app.createvideo.MusicResultHandler
import app.createvideo.OnItemClickListener
import crash.CrashReporter
import app.preview.VideoTaskDispatcher
import app.files.SlideshowFileUtils
import app.bitmap.ColumnIndexes
import app.util.IntentFactory
import theme.CreateVideoState
import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.AdapterForItemPager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

class FrameSelectListener(@JvmField val addFrameView: AddFrameView) : OnItemClickListener {

    /**
     * Both arguments are cast unchecked, so any item types other than GroupFrame and Frame throw
     * ClassCastException.
     */
    override fun onItemClick(groupItem: Any, position: Int, item: Any) {
        val groupFrame = groupItem as GroupFrame
        val frame = item as Frame
        // Without a listener the tap is ignored entirely, including the selection bookkeeping.
        if (addFrameView.addFrameListener != null) {
            val currentPage = addFrameView.mViewPager.currentItem
            // -1 means no page holds a selection yet, so the first tap adopts the current page.
            if (addFrameView.selectedPosition == -1) {
                addFrameView.selectedPosition = currentPage
            }

            // Moving to another page clears the old page's highlight so only one item is marked.
            // For example, with selectedPosition 0 and currentPage 2, page 0's adapter is reset
            // and selectedPosition becomes 2.
            if (addFrameView.selectedPosition != currentPage) {
                val frameHolderList = addFrameView.frameAdapter?.pages
                if (frameHolderList != null) {
                    // A page entry can be null when its adapter was never created, and then there
                    // is nothing to clear.
                    if (frameHolderList[addFrameView.selectedPosition] != null) {
                        val itemAdapter = frameHolderList[addFrameView.selectedPosition] as AdapterForItemPager
                        itemAdapter.selectedPosition = -1
                        itemAdapter.previousPosition = -1
                        itemAdapter.notifyDataSetChanged()
                    }
                }
                addFrameView.selectedPosition = currentPage
            }
            // The listener must be a MusicResultHandler, or this cast throws.
            val activity = (addFrameView.addFrameListener as MusicResultHandler).activity
            activity.selectedGroupFrame = groupFrame
            activity.selectedFrame = frame
            // This is the download path. Back press stays disabled while it runs, and the early
            // return skips the preview and the file write.
            if (!frame.asset && !frame.downloaded) {
                activity.backPressEnabled = false
                activity.tvTitleDialog.setText(2131951901)
                // The frame's index within its group goes into the callback together with the
                // activity.
                val index = activity.selectedGroupFrame!!.listItem.indexOf(activity.selectedFrame)
                val url = activity.selectedGroupFrame!!.rootUrl + activity.selectedFrame!!.urlOriginal
                val type = ItemType.FRAME
                // the file name is the last path segment of the url
                val fileName = url.substring(url.lastIndexOf("/") + 1)
                val callback = TypedHolder(activity , index)
                // The key concatenates id and name, so id 7 with name "gold" becomes "7gold".
                val key = "${activity.selectedFrame!!.id}${activity.selectedFrame!!.name}"
                val task = VideoTaskDispatcher(5)
                task.activity = activity
                task.downloadCallback = callback
                task.type = type
                task.url = url
                task.eventName = fileName
                task.executor(key)
                return
            }

            if (activity.selectedGroupFrame != null && activity.selectedFrame != null) {
                // Bundled frames preview from rootUrl plus urlThumb, while downloaded frames load
                // urlOriginal directly.
                val imageUrl = if (activity.selectedFrame!!.asset) {
                    activity.selectedGroupFrame!!.rootUrl + activity.selectedFrame!!.urlThumb
                } else {
                    activity.selectedFrame!!.urlOriginal
                }
                Glide.with(activity).load(imageUrl).into(activity.ivFrame)
                val frameFile = SlideshowFileUtils.frameImageFile
                // The parent directories must exist before FileOutputStream can create the file.
                frameFile.parentFile?.mkdirs()
                val stateHolder = CreateVideoState.holder
                // The chosen frame is recorded in the shared creation state.
                stateHolder.get().frame = activity.selectedFrame
                var bitmap: Bitmap? = null
                try {
                    // the width follows the chosen ratio and is rounded up to an even number
                    if (activity.selectedFrame!!.asset) {
                        val source = SlideshowFileUtils.loadAssetBitmap(activity , activity.selectedFrame!!.urlOriginal)
                        // If the asset cannot be loaded, the bitmap stays null and no PNG data is
                        // compressed into the file.
                        if (source != null) {
                            bitmap = ColumnIndexes.resizeBitmap(source , IntentFactory.getVideoWidth() , IntentFactory.getVideoHeight())
                        }
                    } else {
                        val source: Bitmap = BitmapFactory.decodeFile(activity.selectedFrame!!.urlOriginal)
                        bitmap = ColumnIndexes.resizeBitmap(source , IntentFactory.getVideoWidth() , IntentFactory.getVideoHeight())
                    }
                    val stream = FileOutputStream(frameFile)
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG , 100 , stream)
                    }
                    stream.flush()
                    stream.close()
                    // The bitmap is recycled only after it has been written. The Glide preview
                    // loads its own image, so it does not depend on this bitmap.
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    System.gc()
                    return
                } catch (e: Exception) {
                    activity.showMessage(2131952248)
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                    return
                }
            }
            activity.showMessage(2131952248)
        }
    }
}
