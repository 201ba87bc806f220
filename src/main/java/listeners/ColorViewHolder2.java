package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** The colour splash brush: strokes bring the photo's colour back. */
public final class ColorViewHolder2 implements View.OnClickListener {
    public final SplashLayout layout;

    public ColorViewHolder2(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        SplashLayout.splashEditor.erasing = false;
        SplashLayout.splashEditor.updateBrush();
    }
}
