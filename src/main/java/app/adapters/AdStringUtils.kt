/*
 * Helpers that color an ImageView or TextView with a color resource resolved against a
 * VideoRotateActivity, and append four ints to a list.
 */
package app.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity

object AdStringUtils {

    fun setImageTintFromTheme(imageView: ImageView?, activity: VideoRotateActivity, attrId: Int) {
        // A null view fails at the !! with a NullPointerException.
        imageView!!.setColorFilter(ContextCompat.getColor(activity, attrId))
    }

    fun setTextColorFromTheme(textView: TextView?, activity: VideoRotateActivity, attrId: Int) {
        textView!!.setTextColor(ContextCompat.getColor(activity, attrId))
    }

    /**
     * Values are appended in the order first, second, third, fourth, even though the list is the
     * second parameter; (1, list, 2, 3, 4) adds 1, 2, 3, 4.
     */
    fun addIntsToList(first: Int, list: ArrayList<Int>, second: Int, third: Int, fourth: Int) {
        list.add(first)
        list.add(second)
        list.add(third)
        list.add(fourth)
    }
}
