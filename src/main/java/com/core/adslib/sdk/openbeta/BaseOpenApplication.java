/*
 * Application base class that, on creation, stores the application context in AppContext and hands
 * itself to LoggerSync. It then offers separate steps to start AppsFlyer and FunctionCallback, to
 * build the shared AppOpenManager, and to preload the app-open ad and the splash interstitial.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import androidx.annotation.NonNull;

import base.BaseApplication;

import com.core.adslib.sdk.AppsFlyerTracking;
import com.core.support.baselib.LoggerSync;

import startup.FunctionCallback;

public class BaseOpenApplication extends BaseApplication {
    /**
     * Stays null until initOnlyAppOpenAfterApplyer runs, so loadAd depends on that call having run
     * first.
     */
    public static AppOpenManager appOpenManager = null;
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.create(getApplicationContext());
        LoggerSync.e(this);
    }
    public  void initAppsFlyerInApplicatonBeforeAppOpen(){
        AppsFlyerTracking.initAppsFlyer(this);

        FunctionCallback.initialize(this);
    }
    public void initOnlyAppOpenAfterApplyer() {
        appOpenManager = new AppOpenManager(this);
    }


    public  void loadAd(@NonNull Activity activity) {
        getAppOpenManager().loadAd(activity);
        InterSplashManager.getInstance().loadAd(activity);

    }
    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }
}
