/*
 * Bridges an RxJava countdown to AppOpenManager: one object serves as the error Consumer, passing
 * the Throwable to onCountdownError, and as the completion Action, calling onCountdownFinished,
 * both with the stored listener.
 */
package com.core.adslib.sdk.openbeta;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class AppOpenCountdownCallback implements Consumer, Action {
  public final AppOpenManager manager;
  public final OnCountdownAppOpenListener listener;

  public AppOpenCountdownCallback(AppOpenManager manager, OnCountdownAppOpenListener listener){
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public void accept(Object throwable) {
    manager.onCountdownError(listener, (Throwable) throwable);
  }

  @Override
  public void run() {
    manager.onCountdownFinished(listener);
  }
}
