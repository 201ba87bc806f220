package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** Takes the tint off the colour splash background: it is plain grey again. */
public final class FilterViewHolder implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SplashLayout.coloredBitmap = SplashLayout.toGrayscale(SplashLayout.originalBitmap);
        SplashLayout.splashEditor.colorBitmap = SplashLayout.coloredBitmap;
        SplashLayout.splashEditor.refresh();
    }
}
