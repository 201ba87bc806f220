/*
 * Handles a click on one row of a selectable list, choosing between two behaviours from which
 * constructor built the listener. In crop mode, it marks the clicked position as the only
 * selection in the adapter's SparseBooleanArray, logs an event and sets the activity's crop view
 * to the ratio named by the item's tag. In the other mode, it moves the selected flag from the old
 * item to the clicked one, refreshes both rows and then invokes the adapter's context as a
 * callback.
 */
package app.ui.cropratio

import android.util.SparseBooleanArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.crop.CropperEntity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity

class SelectionClickListener : View.OnClickListener {
    // 0: crop ratio list, 1: single-selection item list
    val mode: Int

    /**
     * Stored as the base adapter type and cast back in onClick to the concrete adapter that
     * matches mode.
     */
    val owner: RecyclerView.Adapter<*>
    val item: Any?
    val position: Int

    /**
     * Builds a mode-1 listener for a row whose position is passed in as selectedPosition.
     */
    constructor(adapter: app.gallery.MultiModeAdapter, filter: app.country.model.CountryItem, selectedPosition: Int) {
        mode = 1
        owner = adapter
        item = filter
        position = selectedPosition
    }
    /**
     * Builds a mode-0 listener for one crop-ratio row.
     */
    constructor(adapter: app.fragments.MultiTypeAdapter, position: Int, cropRatio: com.valrerex.videomaker.videofromphoto.videoeditor.data.model.crop.CropperEntity) {
        mode = 0
        owner = adapter
        this.position = position
        item = cropRatio
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = owner as app.fragments.MultiTypeAdapter
                // Clearing the array before putting the position leaves at most one entry set to
                // true, so the crop list has a single selection.
                val selectedArray = adapter.decor as SparseBooleanArray
                selectedArray.clear()
                selectedArray.put(position, true)
                // With a null host the crop view is left as it is, but the list is still refreshed
                // below.
                val callback = adapter.host as app.ui.cropratio.CropActivityCallback?
                if (callback != null) {
                    val activity = callback as VideoCropActivity
                    val item = item as CropperEntity
                    // A tag of "CROP_4X3" gives the event "VIDEO_CROPPER_CROP_4X3", and a null tag
                    // gives "VIDEO_CROPPER_null".
                    analytics.AnalyticsLogger.logEvent(
                        activity,
                        "VIDEO_CROPPER_${item.getTag()}"
                    )
                    val tag = item.getTag()
                    if (tag != null) {
                        // A tag matching no branch leaves the crop view's settings unchanged.
                        when (tag) {
                            "CROP_1X1" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                // 10 by 10 gives a 1:1 ratio.
                                activity.cropImageView!!.setAspectRatio(10, 10)
                            }
                            "CROP_CUSTOM" -> {
                                // Only the lock is turned off, and no new ratio is set.
                                activity.cropImageView!!.setFixedAspectRatio(false)
                            }
                            "CROP_2X3" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(2, 3)
                            }
                            "CROP_3X2" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(3, 2)
                            }
                            "CROP_3X4" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(3, 4)
                            }
                            "CROP_4X3" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(4, 3)
                            }
                            "CROP_4X5" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(4, 5)
                            }
                            "CROP_5X4" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(5, 4)
                            }
                            "CROP_16X9" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(16, 9)
                            }
                            "CROP_9X16" -> {
                                activity.cropImageView!!.setFixedAspectRatio(true)
                                activity.cropImageView!!.setAspectRatio(9, 16)
                            }
                        }
                    }
                }
                // Every row is rebound, so the previously highlighted row loses its mark.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val filterAdapter = owner as app.gallery.MultiModeAdapter
                val filter = item as app.country.model.CountryItem
                // Counts up to the first selected item and clears only that one; if no item is
                // selected, the index ends equal to the list size.
                var selectedIndex = 0
                for (otherFilter in filterAdapter.items as List<app.country.model.CountryItem>) {
                    if (otherFilter.selected) {
                        otherFilter.selected = false
                        break
                    }
                    selectedIndex++
                }
                // Set after the loop, so clicking the row that was already selected clears it and
                // then selects it again.
                filter.selected = true
                // Rebinds the old row and the new row so both redraw.
                filterAdapter.notifyItemChanged(selectedIndex)
                filterAdapter.notifyItemChanged(position)

                (filterAdapter.context as () -> Unit).invoke()
            }
        }
    }
}
