package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** Switches the colour splash canvas between painting (touch mode 0) and moving the photo (1). */
public final class ListHelper implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SplashLayout.splashEditor.touchMode = SplashLayout.splashEditor.touchMode == 1 ? 0 : 1;
        v.setSelected(SplashLayout.splashEditor.touchMode == 1);
    }
}
