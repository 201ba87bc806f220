package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.button.MaterialButtonState;

/**
 * Renamed copy of Material's saved-state creator, as MaterialButtonState's CREATOR (kind 2): it reads the
 * button's checked state back from a parcel.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<MaterialButtonState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public MaterialButtonState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new MaterialButtonState(parcel, loader);
    }

    @Override
    public MaterialButtonState createFromParcel(Parcel parcel) {
        return new MaterialButtonState(parcel, null);
    }

    @Override
    public MaterialButtonState[] newArray(int size) {
        return new MaterialButtonState[size];
    }
}
