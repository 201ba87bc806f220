/*
 * Dialog fragment that shows an inflated layout in an AlertDialog and starts a six-second
 * countdown as the dialog is created. The countdown writes the seconds left into a text view and
 * dismisses the dialog when it ends, while a click on another text view cancels it early;
 * onDestroy stops the timer.
 */
package app.ui.cropratio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

public class AdDialogFragment extends DialogFragment {

    public DialogCountdownTimer timer;

    public long secondsRemaining;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("AdDialogFragment", "onDestroy: Cancelling the timer.");
        // Relies on onCreateDialog having run, since timer is assigned only there; cancelling
        // stops later ticks from touching this destroyed fragment.
        this.timer.cancel();
        this.timer = null;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        View inflate = requireActivity().getLayoutInflater().inflate(2131558516, null);
        alertDialogBuilder.setView(inflate);
        AlertDialog create = alertDialogBuilder.create();
        ((TextView) inflate.findViewById(2131362030)).setOnClickListener(new AdDialogCancelListener(this));
        // 6000 ms in total, ticking every 50 ms as set by the constructor this call selects.
        DialogCountdownTimer dialogCountdownTimer = new DialogCountdownTimer(this, 6000L, (TextView) inflate.findViewById(2131363427));
        this.timer = dialogCountdownTimer;
        dialogCountdownTimer.start();
        return create;
    }
}
