/*
 * CountDownTimer shared by two kinds of owner, selected by type. Type 0 drives AdDialogFragment's
 * countdown label and dismisses its dialog on finish; types 1 to 3, and any other value, advance a
 * progress bar and the owner's tickCount for ArtLayout, DripLayout, NeonLayout or WingLayout.
 * target and view are stored untyped and cast back in each callback according to type, so type
 * must agree with the constructor that filled them.
 */
package app.ui.cropratio;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.editor.stickers.PermissionAwareActivity;

import com.belroto.photoeditor.layout.ArtLayout;
import com.belroto.photoeditor.layout.DripLayout;
import com.belroto.photoeditor.layout.NeonLayout;
import com.belroto.photoeditor.layout.WingLayout;

import java.text.MessageFormat;

public final class DialogCountdownTimer extends CountDownTimer {
    public final Object target;

    public final View view;

    public final int type;

    /**
     * Progress variant: 5 seconds with a 1 second tick; type decides which class target is cast to
     * in onTick.
     */
    public DialogCountdownTimer(PermissionAwareActivity permissionAwareActivity, ProgressBar progressBar, int i) {
        super(5000L, 1000L);
        this.type = i;
        this.target = permissionAwareActivity;
        this.view = progressBar;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Only type 0 reacts to finishing; the progress types leave the bar where their last tick
        // put it.
        switch (this.type) {
            case 0:
                final AdDialogFragment adDialogFragment = (AdDialogFragment) this.target;
                adDialogFragment.getDialog().dismiss();
                break;
            default:
                break;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j4) {
        switch (this.type) {
            case 0:
                // Rounds the remaining milliseconds up to whole seconds: 5999 ms gives 6, 1000 ms
                // gives 2, 999 ms gives 1.
                final long j5 = (j4 / 1000) + 1;
                final TextView textView = (TextView) this.view;
                final AdDialogFragment adDialogFragment = (AdDialogFragment) this.target;
                adDialogFragment.secondsRemaining = j5;
                // The label is the string resource, a space, then the seconds count.
                textView.setText(MessageFormat.format("{0} {1}", adDialogFragment.getString(2131952294), Long.valueOf(adDialogFragment.secondsRemaining)));
                break;
            case 1:
                ArtLayout artLayout = (ArtLayout) this.target;
                artLayout.tickCount++;
                ProgressBar progressBar = (ProgressBar) this.view;
                // Progress is tickCount times 5, but the check reads the bar's current value: at
                // tickCount 18 the bar shows 90, the next tick still sets 95, and after that only
                // tickCount keeps rising.
                if (progressBar.getProgress() <= 90) {
                    progressBar.setProgress(artLayout.tickCount * 5);
                    break;
                }
                break;
            case 2:
                DripLayout dripLayout = (DripLayout) this.target;
                dripLayout.tickCount++;
                ProgressBar progressBar2 = (ProgressBar) this.view;
                if (progressBar2.getProgress() <= 90) {
                    progressBar2.setProgress(dripLayout.tickCount * 5);
                    break;
                }
                break;
            case 3:
                NeonLayout neonLayout = (NeonLayout) this.target;
                neonLayout.tickCount++;
                ProgressBar progressBar3 = (ProgressBar) this.view;
                if (progressBar3.getProgress() <= 90) {
                    progressBar3.setProgress(neonLayout.tickCount * 5);
                    break;
                }
                break;
            default:
                WingLayout wingLayout = (WingLayout) this.target;
                wingLayout.tickCount++;
                ProgressBar progressBar4 = (ProgressBar) this.view;
                if (progressBar4.getProgress() <= 90) {
                    progressBar4.setProgress(wingLayout.tickCount * 5);
                    break;
                }
                break;
        }
    }

    /**
     * Countdown variant with a 50 ms tick, so the label refreshes many times per second; the
     * caller picks the total duration.
     */
    public DialogCountdownTimer(AdDialogFragment adDialogFragment, long j4, TextView textView) {
        super(j4, 50L);
        this.type = 0;
        this.target = adDialogFragment;
        this.view = textView;
    }
}
