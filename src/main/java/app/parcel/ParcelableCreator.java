/*
 * Rebuilds CropViewSavedState from a Parcel and allocates arrays of it, as the Parcelable.Creator
 * the platform calls when restoring a view's saved state.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.crop.CropViewSavedState;

/** Renamed copy of a library's saved-state creator, as CropViewSavedState's CREATOR (kind 10). */
public final class ParcelableCreator implements Parcelable.Creator<CropViewSavedState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CropViewSavedState createFromParcel(Parcel parcel) {
        // The CropViewSavedState constructor reads the fields, so it must read them in the order
        // they were written.
        return new CropViewSavedState(parcel);
    }

    @Override
    public CropViewSavedState[] newArray(int size) {
        // Every slot starts out null.
        return new CropViewSavedState[size];
    }
}
