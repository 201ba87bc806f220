package app.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Base of app.gallery.DialogClickListener, which the first commit names but does not hold: a
 * bottom sheet's state callback that also takes a view event. Only the members it overrides.
 */
public abstract class DialogListenerBase extends BottomSheetBehavior.BottomSheetCallback {

    public abstract void onViewEvent(View view);

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
