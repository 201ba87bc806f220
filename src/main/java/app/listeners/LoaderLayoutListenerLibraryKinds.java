// Out of the build (see README): the kind of LoaderLayoutListener that is a copy of a library
// internal (the dots loader's first-layout start). Nothing in the app constructs this kind; the
// motion screen's kind stays in LoaderLayoutListener.java.
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;

public final class LoaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int mode;
  public final View view;
  public final KeyEvent.Callback target;

  public LoaderLayoutListener(AllianceLoader view, AllianceLoader target) {
    this.mode = 1;
    this.view = view;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    switch (mode) {
      default: {
        // In mode 1 the first constructor argument is the view, and a is called before
        // unregistering from the target.
        AllianceLoader.a(((AllianceLoader) view));
        ((AllianceLoader) target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }
  }
}
