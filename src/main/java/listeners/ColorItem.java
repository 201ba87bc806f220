package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** The colour splash eraser: strokes take the colour away again. */
public final class ColorItem implements View.OnClickListener {
    public final SplashLayout layout;

    public ColorItem(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        SplashLayout.splashEditor.erasing = true;
        SplashLayout.splashEditor.updateBrush();
    }
}
