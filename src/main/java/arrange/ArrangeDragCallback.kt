/*
 * Long-press drag reorders photos in one of two lists, picked by the runtime type of owner: a
 * PhotoArrangeAdapter's own items, or the ImageArrangeActivity's photoList shown by its
 * arrangeImageAdapter. Each onMove step first moves the item inside the backing list and then
 * tells that adapter about the move, so the list order and the cells on screen change together.
 * Swiping is switched off, so onSwiped has nothing to do.
 */
package arrange

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import reorder.PhotoArrangeAdapter
import java.util.Collections

/**
 * Long-press dragging moves a photo to another place: in the template screen's photo strip (owner is
 * its PhotoArrangeAdapter) or in the arrange screen's grid (owner is the ImageArrangeActivity).
 */
class ArrangeDragCallback(val owner: Any) : ItemTouchHelper.Callback() {
    /**
     * Drag is allowed in all four directions so grids can move items sideways as well as up and
     * down; the swipe flags are 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Positions are read at each step, so a long drag arrives as many single-step moves
        // between neighbouring or nearby cells.
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        if (owner is PhotoArrangeAdapter) {
            moveItem(owner.items, from, to)
            owner.notifyItemMoved(from, to)
        } else {
            // Any owner that is not a PhotoArrangeAdapter must be an ImageArrangeActivity, or this
            // cast throws.
            val activity = owner as ImageArrangeActivity
            moveItem(activity.photoList, from, to)
            activity.arrangeImageAdapter.notifyItemMoved(from, to)
        }
        // Returning true tells ItemTouchHelper that the move was applied.
        return true
    }

    /**
     * Rotates only the span between the two positions, written through the sublist into the
     * backing list. For example, [A,B,C,D] with from 1 and to 3 rotates [B,C,D] by -1 into
     * [A,C,D,B], and from 3 to 1 rotates it by 1 into [A,D,B,C]. Equal positions change nothing.
     */
    private fun moveItem(list: List<*>, from: Int, to: Int) {
        if (from < to) Collections.rotate(list.subList(from, to + 1), -1)
        else if (from > to) Collections.rotate(list.subList(to, from + 1), 1)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
