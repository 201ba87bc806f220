package app.fragments;

import android.widget.PopupWindow;

/**
 * The card whose value popup IndexedClickListener (kind 0) closes; the first commit does not hold
 * it. Only the members used there: its popup and the picked value.
 */
public class CardViewHolder {
    public PopupWindow popupWindow;
    public float selectedValue;

    public static void setSelectedValue(CardViewHolder holder, float value) {
        holder.selectedValue = value;
    }
}
