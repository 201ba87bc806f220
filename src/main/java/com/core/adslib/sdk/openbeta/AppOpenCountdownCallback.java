package com.core.adslib.sdk.openbeta;

import functions.Action;
import functions.Consumer;

/**
 * A single object serves as both the error consumer and the completion action of a countdown,
 * forwarding each to AppOpenManager.
 */
public final class AppOpenCountdownCallback implements Consumer, Action {
  public final AppOpenManager manager;
  public final OnCountdownAppOpenListener listener;

  public AppOpenCountdownCallback(AppOpenManager manager, OnCountdownAppOpenListener listener){
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public void accept(Object throwable) {
    AppOpenManager.onCountdownError(manager, listener, (Throwable) throwable);
  }

  @Override
  public void run() {
    AppOpenManager.onCountdownFinished(manager, listener);
  }
}
