package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** Takes the last colour splash stroke back, with its history entry. */
public final class SplashCancelClickListener implements View.OnClickListener {
    public final SplashLayout layout;

    public SplashCancelClickListener(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (SplashLayout.splashEditor.undo() && !SplashLayout.history.isEmpty()) {
            SplashLayout.history.remove(SplashLayout.history.size() - 1);
        }
    }
}
