/*
 * Saved view state that adds a checked flag after the parent's data, written as an int (1 for
 * true, 0 for false) and read back in the same order by the parcel constructor.
 */
package app.ui.button;

import app.state.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class MaterialButtonState extends AbsSavedState {

    public static final Parcelable.Creator<MaterialButtonState> CREATOR = new StateCreator(2);
    public boolean checked;

    public MaterialButtonState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            getClass().getClassLoader();
        }
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public MaterialButtonState(Parcelable parcelable) {
        super(parcelable);
    }
}
