/*
 * Supplies a RecyclerView with one page per drawable resource id in pages. Each holder is a bare
 * ImageView built in code, with no layout inflated, and binding only swaps that view's image.
 */
package slides

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The onboarding pages: one full-size image each. */
class IntroPagerAdapter(val pages: List<Int>, val inAppPurchase: Boolean) :
    RecyclerView.Adapter<IntroPagerAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        /**
         * MATCH_PARENT on both axes makes each page fill the whole of its parent.
         */
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * CENTER_CROP scales the image to cover the page and crops the overflow.
         */
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The adapter position indexes pages directly, and getItemCount matches it to the list
        // size.
        holder.image.setImageResource(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
