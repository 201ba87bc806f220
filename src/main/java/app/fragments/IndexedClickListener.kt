/*
 * Reacts to a tap on the item at index, with kind picking the action: kind 0 reads an
 * AlbumActionListener and passes values[index] to its CardViewHolder, and any other kind moves a
 * DotsIndicator's pager to that page.
 */
package app.fragments

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.custom_view.DotsIndicator

class IndexedClickListener(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val positionInCollection = index
        when (kind) {
            0 -> {
                // Applies the picked value unless it is already the selected one, then closes the popup
                val listener = target as AlbumActionListener
                val albumActionListener = listener.selectedIndex
                val cardViewHolder = listener.owner as CardViewHolder
                if (positionInCollection != albumActionListener) {
                    val iArr = listener.values as FloatArray
                    CardViewHolder.setSelectedValue(cardViewHolder, iArr[positionInCollection])
                }
                cardViewHolder.popupWindow.dismiss()
            }

            else -> {
                val dotsIndicator = target as DotsIndicator
                // Taps go through only when dots are clickable and index is below the page count;
                // a missing pager counts as 0 pages, so nothing moves.
                if (dotsIndicator.dotsClickable && positionInCollection < (dotsIndicator.pager?.count ?: 0)) {
                    dotsIndicator.pager!!.setCurrentItem(index)
                }
            }
        }
    }
}
