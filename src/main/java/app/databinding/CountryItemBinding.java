/*
 * Holds the five views of a language row, each set once in the constructor. getRoot returns
 * rootView, the card that a CountryViewHolder passes to RecyclerView as the row's view.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** The views of one row of the language list (layout item_country). */
public final class CountryItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView imgSelected;
    public final MaterialCardView cardView;
    public final AppCompatImageView imgFlag;
    public final AppCompatTextView tvName;

    public CountryItemBinding(MaterialCardView rootView, AppCompatImageView imgSelected, MaterialCardView cardView,
            AppCompatImageView imgFlag, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.imgSelected = imgSelected;
        this.cardView = cardView;
        this.imgFlag = imgFlag;
        this.tvName = tvName;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
