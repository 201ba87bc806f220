/*
 * Receives the MobileAds initialization result and, ignoring the status, posts an ActionRunnable
 * of kind 2 built around this listener to the splash activity's UI thread, so the follow-up work
 * runs on the main thread.
 */
package app.ads;

import app.dispatch2.ActionRunnable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
   public final SplashBaseActivity activity;

   public AdsInitListener(SplashBaseActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus initializationStatus) {
      ActionRunnable runnable = new ActionRunnable(this, 2);
      activity.runOnUiThread(runnable);
   }
}
