package app.holder;

import android.content.Intent;
import android.os.Bundle;
import app.pickphoto.PickMode;

/**
 * Builds the request that opens the photo picker: how many photos may be picked and why. The
 * caller sets the picker class on the intent and copies the extras onto it.
 */
public final class IntentBuilder {
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();
    private int maxPhoto;
    private PickMode pickMode;
    private int requestCode;

    private IntentBuilder() {
    }

    public static IntentBuilder builder() {
        return new IntentBuilder();
    }

    public Intent getIntent() {
        return intent;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getMaxPhoto() {
        return maxPhoto;
    }

    public void setMaxPhoto(int maxPhoto) {
        this.maxPhoto = maxPhoto;
        extras.putInt("EXTRA_MAX_PHOTO", maxPhoto);
    }

    public PickMode getPickMode() {
        return pickMode;
    }

    public void setPickMode(PickMode pickMode) {
        this.pickMode = pickMode;
        extras.putSerializable("EXTRA_REQUEST_OPTION_SELECT", pickMode);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        extras.putInt("EXTRA_REQUEST_CODE", requestCode);
    }
}
