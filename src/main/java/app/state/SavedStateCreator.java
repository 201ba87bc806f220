package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.widgets.PanelSavedState;

/** Renamed copy of a sliding panel's saved-state creator, as PanelSavedState's CREATOR (kind 1). */
public final class SavedStateCreator implements Parcelable.Creator<PanelSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PanelSavedState createFromParcel(Parcel parcel) {
        return new PanelSavedState(parcel);
    }

    @Override
    public PanelSavedState[] newArray(int size) {
        return new PanelSavedState[size];
    }
}
