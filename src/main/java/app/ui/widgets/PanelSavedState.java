/*
 * Saved view state for a sliding panel that adds the panel's PanelState to the superclass state;
 * CREATOR comes from SavedStateCreator with kind 1.
 */
package app.ui.widgets;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.state.SavedStateCreator;

public final class PanelSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PanelSavedState> CREATOR = new SavedStateCreator(1);
    public PanelState state;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The state is written by enum name, so state must be non-null here.
        parcel.writeString(this.state.toString());
    }

    public PanelSavedState(Parcel parcel) {
        super(parcel);
    }

    public PanelSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
