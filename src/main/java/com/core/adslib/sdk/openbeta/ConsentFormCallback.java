/*
 * Consent form dismissal callback that carries the activity and completion listener and passes the
 * dismissal error, or null, to GoogleMobileAdsConsentManager.notifyRecheckAvailable, which logs an
 * event and completes the listener.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import ump.ConsentDismissListener;
import ump.ConsentError;

public final class ConsentFormCallback implements ConsentDismissListener {
  public final Activity activity;

  public ConsentFormCallback(Activity activity, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener){
    this.activity = activity;
    this.listener = listener;
  }

  public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;
  @Override
  public final void onDismissed(ConsentError formError) {
    GoogleMobileAdsConsentManager.notifyRecheckAvailable(activity, listener, formError);
  }

}
