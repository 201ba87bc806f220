/*
 * Consent request callback whose success path, onLoaded, moves on to the recheck step in
 * GoogleMobileAdsConsentManager. Its failure path logs the error and completes the listener
 * through a recheck or splash notifier chosen by type.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import ump.ConfigTask;
import ump.ConsentError;
import ump.ConsentLoadCallback;

public final class ConsentGatheringCallback implements  ConfigTask, ConsentLoadCallback {

  public final int type;
  public final Activity activity;
  public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;



  public ConsentGatheringCallback(Activity activity, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener, int type){
    this.type = type;

    this.activity = activity;
    this.listener = listener;
  }


  @Override
  public void onFailed(ConsentError formError) {
    // Only type 1 picks the recheck notifier; the splash path passes 2, and any other value also
    // lands on the splash notifier, which logs the same event.
    switch (type) {
        case 1:
        GoogleMobileAdsConsentManager.notifyRecheckFailure(activity, listener, formError);
        break;

      default:
        GoogleMobileAdsConsentManager.notifySplashFailure(activity, listener, formError);
        break;
    }
  }

  @Override
  public void onLoaded() {
    GoogleMobileAdsConsentManager.recheckConsentToShow(activity, listener);
  }
}
