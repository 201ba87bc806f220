package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.FirebaseTracking;
import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.support.baselib.LoadConfigListener;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Both roles are registered in the constructor, so each instance that is built receives every
 * activity callback and every process lifecycle event.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static volatile AppOpenManager INSTANCE = null;

    /**
     * Updated on activity start and resume only while no app-open ad is showing, so screens opened
     * during the ad do not replace it. Each show uses this activity, and the splash and main
     * checks compare against its class.
     */
    private Activity currentActivity;
    /**
     * This field, pdfPath and requestCodeOnGoingNotification are copied as intent extras when the
     * main activity is launched after the splash.
     */
    private String pdfPathOnGoingNotification;
    private int requestCodeOnGoingNotification;
    private String pdfPath;
    private AppOpenAd splashAdAll = null;
    private int statusHigh = -1;
    private int statusAll = -1;

    /**
     * The single cached ad. Either unit ID can fill it on a successful load, and it is set back to
     * null when the ad is dismissed or fails to show.
     */
    private AppOpenAd splashAdOpen = null;
    private int statusOpen = -1;

    private int statusInter = -1;
    /**
     * Stage codes written to statusOpen: loading, loaded, load failed, shown and dismissed, show
     * failed.
     */
    private int Type_Loading = 0, Type_Load_Success = 1, Type_Load_Fail = 2, Type_Show_Success = 3, Type_Show_Fail = 4;

    /**
     * Wall-clock milliseconds of the last successful load; isAdCacheAvailable measures the ad's
     * age from this value.
     */
    private long loadTime = 0;
    /**
     * Blocks a second request while one is in flight. Both load callbacks clear it, and the
     * failure path clears it before the fallback load starts.
     */
    private boolean isLoadingAd = false;
    private static long lastTimeShowAds = 0;
    private long timeLoadMyServerConfig = 0;
    /**
     * Set to true when the process pauses or stops and to false when it resumes or starts on a
     * non-splash screen. Both show paths skip the show while it is true.
     */
    public static boolean isAppHasBeenTakenToBackground = false;
    private static final String LOG_TAG = "AppOpenManager";
    private CompositeDisposable disposableCountAppOpen;
    /**
     * Starts as true and is reset to true by clearDataBeforeInitSplash; only a failed load sets it
     * to false.
     */
    private static boolean isAppOpenLoaded = true;
    /**
     * Set to true just before show() and to false on dismiss or show failure. While it is true,
     * further show calls return early and currentActivity stops following new activities.
     */
    private static boolean isAppOpenShowed = false;
    public static boolean isCheckAppOpenOrInterSlashShowed = false;
    /**
     * Lets the splash onStart start the config load only once until clearDataBeforeInitSplash sets
     * it back to true.
     */
    private static boolean isFirstOpenSplash = true;
    /**
     * Incremented each time an ad reaches the screen. While it is zero,
     * checkTimeShowAppOpenAvaiable skips the cooldown entirely.
     */
    private static int countAppOpenShowed = 0;
    /**
     * Time of the last config load request; isAllowRefeshConfig measures the refresh interval from
     * it.
     */
    private static long lastTimeRefreshAPI = 0;
    /**
     * Set from outside through setIsIntertialAdsShowing. The resume-show branches in onStart do
     * nothing while it is true.
     */
    private static boolean isIntertialAdsShowing = false;
    /**
     * One-shot guard so the main activity is launched at most once until clearDataBeforeInitSplash
     * resets it.
     */
    public static boolean isOpenMainActity = false;
    private Class splashActivityStart = null;
    private Class mainActivitySkip = null;
    private final Application myApplication;

    private boolean testDevice = false;
    private boolean iap = false;
    private CompositeDisposable disposableCountInterSlash;
    /**
     * Written from the config listener callback and read on the splash progress ticks, so it is
     * volatile.
     */
    private static volatile boolean isLoadConfigSuccess = false;
    /**
     * Raised when the first unit ID fails to load or when a show fails.
     * showInterSplashWhenFinishProcess does nothing while it is false.
     */
    public boolean checkShowInterWhenAppOpenFail = false;
    /**
     * Stays false until the first splash progress tick, so handlerLoadOpenApp only records the
     * type before that tick.
     */
    private boolean isCanShowOpenBeta = false;
    private String mPathOther = "";
    /**
     * Unit ID of the ad now cached; it is passed to revenue tracking when the ad pays.
     */
    private String mAppOpenIdLoadedCurrent = "";
    /**
     * One-shot guard that lets handlerLoadOpenApp go past its gate once per splash session.
     */
    private static boolean isHandlerAdsOpen = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently posted interstitial-splash attempt, so onDestroy can remove it from
     * the handler.
     */
    private Runnable runnable = null;
    private final Long delayShowInter = 2000L;
    /**
     * Source of the config that enabled the splash show: 0 means nothing has reported yet, 1 means
     * the server config succeeded, 2 means the progress tick reached its checkpoint without
     * success.
     */
    private static volatile int typeLoadApi = 0;
    /**
     * Reference time for the show cooldown. It is stamped when an ad shows, when it is dismissed
     * and when the process stops, and it is set to 0 on a splash start.
     */
    public static long lastTimeShowPopOpenBeta = 0;

    private Disposable disposableCountDown;

    public boolean isIap() {
        return iap;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public AppOpenManager setTestDevice(boolean test) {
        testDevice = test;
        return this;
    }

    public AppOpenManager setIap(boolean iap) {
        this.iap = iap;
        return this;
    }

    public Class getMainActivitySkip() {
        return mainActivitySkip;
    }

    public void setmPathOther(String mPathOther) {
        this.mPathOther = mPathOther;
    }

    /**
     * The list must exist before setListActivityNotShowAds is called. Registration happens last,
     * so callbacks only arrive after the fields are set.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        listActivityNotShowAds = new ArrayList<>();
        splashActivityStart = null;
        mainActivitySkip = null;
        initMaxAppOpen();
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Suffix added to the shown-ad event, telling a splash show apart from a resume show.
     */
    public String getNameTagShowAppOpen() {
        return isSplashActivityName() ? "_SPL" : "_RES";
    }

    /**
     * Goes ahead only on the splash screen, when the remote switch allows it, for an
     * AppCompatActivity, and once the interstitial splash manager reports its ad as loaded or
     * failed.
     */
    private void checkToShowInterSplash(Activity activity, AdCallback admobCallback) {

        if (!isSplashActivityName()) {
            return;
        }
        if (!AdsTestUtils.getAllCaseShowInterSplash()) {
            return;
        }

        if (activity instanceof AppCompatActivity) {
            if (isSplashActivityName()) {
                if (InterSplashManager.getInstance().interstitialSplashLoadedOrFail()) {
                    InterSplashManager.getInstance().onShowSplash((AppCompatActivity) activity, admobCallback);
                }

            }
        }
    }

    /**
     * Resets only the interstitial-showing flag; the cached app-open ad and its flags are left as
     * they are.
     */
    public static void clearAllAds() {
        isIntertialAdsShowing = false;
    }

    public static int getCountAppOpenShowed() {
        return countAppOpenShowed;
    }

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }

    private void handlerLoadOpenApp(int type) {
        if (isHandlerAdsOpen) {
            return;
        }
        // The type is stored before the isCanShowOpenBeta gate, so a call that arrives before the
        // first progress tick (for example the server success with type 1) is replayed by that
        // tick.
        typeLoadApi = type;
        if (!isCanShowOpenBeta) {
            return;
        }
        // The guard is set only after the gate passes, so later calls in the same splash session
        // return at the first check.
        isHandlerAdsOpen = true;
        String eventTracking = "LOAD_CONFIG_SUCCESS_WITH_TYPE" + typeLoadApi;
        MyTracking.logEventFirebase(eventTracking);
        if (typeLoadApi == 0) {
            // With the default type, a second event also records the ad-source value read from
            // AdsTestUtils.
            String eventTracked = "CASE_LOAD_CONFIG_DEFAULT_0_CHECK_" + AdsTestUtils.getIsmyads(AppContext.get().getContext());
            MyTracking.logEventFirebase(eventTracked);
        }
        AdsTestUtils.logs("LoadConfig", eventTracking);
        checkAndShowOpenBeta();
    }

    private void showCallbackDissmissInterSplash() {

        if (null != currentActivity && mainActivitySkip != null && !isOpenMainActity) {
            isOpenMainActity = true;

            Intent intent = new Intent(currentActivity, mainActivitySkip);
            intent.putExtra("pdfPathFromAnotherApp", pdfPath);
            intent.putExtra("REQUEST_CODE_EXTRA", requestCodeOnGoingNotification);
            intent.putExtra("PDF_PATH_ON_GOING_NOTI", pdfPathOnGoingNotification);
            currentActivity.startActivity(intent);

        }
    }

    /**
     * Called when the ad is dismissed. It launches the main activity only if the dismissal
     * happened on the splash screen and the main class is set. Resume shows on other screens just
     * return the user to where they were.
     */
    private void showCallbackDissmissAppOpen() {

        if (null != currentActivity && mainActivitySkip != null && isSplashActivityName() && !isOpenMainActity) {
            isOpenMainActity = true;
            Intent intent = new Intent(currentActivity, mainActivitySkip);
            intent.putExtra("pdfPathFromAnotherApp", pdfPath);
            intent.putExtra("REQUEST_CODE_EXTRA", requestCodeOnGoingNotification);
            intent.putExtra("PDF_PATH_ON_GOING_NOTI", pdfPathOnGoingNotification);
            currentActivity.startActivity(intent);


        }
    }

    /**
     * Compares simple class names, so excluded classes from different packages that share a simple
     * name all match the current activity.
     */
    private boolean isActivityNotShowAds() {

        String actName = currentActivity.getClass().getSimpleName();
        for (Class cla : listActivityNotShowAds) {
            if (TextUtils.equals(actName, cla.getSimpleName())) {
                AdsTestUtils.logs("AppOpenAds", "isActivityNotShowAds: true");
                return true;
            }
        }
        return false;
    }

    /**
     * True only when currentActivity and the main class are both known and have the same simple
     * name; onStart uses it for resume mode 2.
     */
    private boolean isMainActivityCurrentToShowAds() {
        if (this.currentActivity == null) {
            return false;
        }
        String name = this.currentActivity.getClass().getSimpleName();
        if (getMainActivitySkip() == null) {
            return false;
        }
        if (TextUtils.equals(name, getMainActivitySkip().getSimpleName())) {
            return true;
        }


        return false;
    }

    /**
     * Returns false when either the current activity or the splash class is unknown, so every
     * splash-only branch is skipped until both are set.
     */
    private boolean isSplashActivityName() {
        if (this.currentActivity == null || this.splashActivityStart == null) {
            return false;
        }
        String name = this.currentActivity.getClass().getSimpleName();
        return TextUtils.equals(name, this.splashActivityStart.getSimpleName());
    }

    // Called on every countdown tick: updates the progress, completes once the duration is reached
    private void onCountdownTick(ProgressBar progressBar, OnCountdownAppOpenListener listener, long duration,
                                 Activity activity, AdCallback adCallback, Long l) {
        long count = l;
        if (progressBar != null) {
            // Ticks map to percent: tick 4 gives 40, and tick 10 gives 100.
            progressBar.setProgress((int) (l.longValue() * 10));
        }
        AdsTestUtils.logs("countdownOpenBeta Loading " + l);
        listener.updateProgress(l);
        // The interval emits the first tick at 10 ms and then one every duration/10 ms. For a
        // duration of 4000 ms, tick 10 arrives at about 4010 ms and ends the countdown.
        if (count >= 10) {
            listener.onCountdownComplete();
            this.stopCountDownAppOpen();
        }
        // Runs on every tick, including the last one, but returns at once unless the app-open load
        // or show has failed.
        this.showInterSplashWhenFinishProcess(activity, adCallback);
    }

    /**
     * The throwable is ignored; an error ends the countdown the same way reaching tick 10 does.
     */
    void onCountdownError(OnCountdownAppOpenListener listener, Throwable throwable) {
        AdsTestUtils.logs("countdownOpenBeta Error");
        listener.onCountdownComplete();
        this.stopCountDownAppOpen();
    }

    void onCountdownFinished(OnCountdownAppOpenListener listener) {
        AdsTestUtils.logs("countdownOpenBeta Finish");
        listener.onCountdownComplete();
        this.stopCountDownAppOpen();
    }


    private void loadAppOpenWithMediumID(Context context) {
        // The config array holds the primary unit ID at index 0 and the fallback at index 1. With
        // one entry or fewer there is nothing to fall back to.
        if (AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext()).length <= 1) {
            AdsTestUtils.logs("AppOpenManager", "loadAppOpenWithMediumID: return 1 " + AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0]);

            return;
        }
        statusOpen = Type_Loading;
        // Nothing is requested while a load is running or while a fresh ad is already cached.
        if (isLoadingAd || isAdCacheAvailable()) {
            return;
        }
        isLoadingAd = true;


        String appOpenIdP = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[1];
        AdsTestUtils.logs(LOG_TAG, "loadAppOpenWithMediumID: " + appOpenIdP);
        AppOpenAd.load(context, appOpenIdP, AdsTestUtils.getDefaultAdRequest(context), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                splashAdOpen = appOpenAd;
                isAppOpenLoaded = true;
                isLoadingAd = false;
                mAppOpenIdLoadedCurrent = appOpenIdP;
                loadTime = (new Date()).getTime();
                statusOpen = Type_Load_Success;
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdLoaded_M");

                AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_M");
                AdsTestUtils.setUserConsent(myApplication, true);
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "onAppOpenAdLoaded_M onAdLoaded", Toast.LENGTH_SHORT).show();
                }
                // The full-screen callbacks are attached before any show, so dismissal and failure
                // always reset the cache and the flags.
                checkSplashAdOpenShowFullScreen(context);
                // The splash load count is stored on disk. With a threshold of 2, the loads at
                // counts 0 and 1 do not show, and the load at count 2 shows. The count is
                // incremented after the check.
                int numberSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());
                if (isSplashActivityName()) {
                    int first = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());
                    AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_M: countSplash = " + numberSplash + ", firstOpen: " + first);

                    if (numberSplash >= first) {
                        if (currentActivity != null && isFixAppOpenDuplicate()) {
                            showAdIfAvailable(currentActivity);
                        }
                    }
                    numberSplash++;
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), numberSplash);
                } else {
                    AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_M: !SplashScreen");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
                isAppOpenLoaded = false;
                statusOpen = Type_Load_Fail;
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdFailedToLoad_M");
                AdsTestUtils.logs(LOG_TAG, "onAppOpenAdFailedToLoad_M");

                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "AppOpenM FailToLoad", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    private void scheduleLoadConfig() {
        // The refresh clock restarts even when there is no activity to load with, so
        // isAllowRefeshConfig waits a full interval before the next attempt.
        lastTimeRefreshAPI = System.currentTimeMillis();
        if (currentActivity == null) return;
        timeLoadMyServerConfig = System.currentTimeMillis();


        LoggerSync.loadConfig(currentActivity, new LoadConfigListener() {
            @Override
            public void onErrorMessage() {
                AdsTestUtils.logs("LoadConfig", "onErrorMessage");
                // Leaves the flag false, so the splash progress checkpoint takes the type 2 path.
                isLoadConfigSuccess = false;
            }

            @Override
            public void onSuccessMessage() {
                AdsTestUtils.logs("LoadConfig", "onSuccessMessage");

                // Elapsed milliseconds from the request to success, sent as the event value.
                long cur = System.currentTimeMillis() - timeLoadMyServerConfig;
                MyTracking.logEventFirebase("TIME_LOAD_SERVER_CONFIG", String.valueOf(cur));
                isLoadConfigSuccess = true;
                // If this arrives before the first progress tick, only type 1 is stored, and that
                // tick replays it.
                handlerLoadOpenApp(1);
            }
        });
    }

    public static void setCountAppOpenShowed(int countAppOpenShowed) {
        AppOpenManager.countAppOpenShowed = countAppOpenShowed;
    }

    /**
     * Increments the shared count of shown ads. A count above zero turns on the cooldown in
     * checkTimeShowAppOpenAvaiable.
     */
    public static void setCountAppOpenShowedAuto() {
        AppOpenManager.countAppOpenShowed += 1;
    }

    public static void setIsAppHasBeenTakenToBackground(boolean isAppHasBeenTakenToBackground) {
        AppOpenManager.isAppHasBeenTakenToBackground = isAppHasBeenTakenToBackground;
    }

    public static void setIsAppOpenShowed(boolean isAppOpenShowed) {
        AppOpenManager.isAppOpenShowed = isAppOpenShowed;
    }

    public static void setIsIntertialAdsShowing(boolean isIntertialAdsShowing) {
        AppOpenManager.isIntertialAdsShowing = isIntertialAdsShowing;
    }

    public static void setLastTimeShowAds(long lastTimeShowAds) {
        AppOpenManager.lastTimeShowAds = lastTimeShowAds;
    }


    /**
     * Example: loaded at 10:00:00 and checked at 10:03:00 with N = 4 gives 180000 < 240000, so
     * true. With N = 0 it is false for any load in the past, and while loadTime is still 0 the
     * difference is the whole epoch.
     */
    private boolean wasLoadTimeLessThanNMinutesAgo(long numMinutes) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerMinute = 60000L;
        return dateDifference < (numMilliSecondsPerMinute * numMinutes);
    }

    /**
     * Resets the per-session statics before a new splash. It does not touch the cached ad, the
     * load flag or the cooldown timestamp.
     */
    public void clearDataBeforeInitSplash() {
        isOpenMainActity = false;
        isFirstOpenSplash = true;
        isLoadConfigSuccess = false;
        setIsAppOpenShowed(false);
        isHandlerAdsOpen = false;
        setCountAppOpenShowed(0);
        isAppOpenLoaded = true;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getPdfPathOnGoingNotification() {
        return pdfPathOnGoingNotification;
    }

    public void setPdfPathOnGoingNotification(String pdfPathOnGoingNotification) {
        this.pdfPathOnGoingNotification = pdfPathOnGoingNotification;
    }

    public int getRequestCodeOnGoingNotification() {
        return requestCodeOnGoingNotification;
    }

    public void setRequestCodeOnGoingNotification(int requestCodeOnGoingNotification) {
        this.requestCodeOnGoingNotification = requestCodeOnGoingNotification;
    }

    public void loadAd(Context context) {
        // The status is set to loading even when the guard below returns without requesting.
        statusOpen = Type_Loading;

        if (isLoadingAd || isAdCacheAvailable()) return;
        isLoadingAd = true;


        // Uses the primary unit ID, index 0 of the configured list.
        String appIdOpen = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0];
        AdsTestUtils.logs(LOG_TAG, "loadAd: " + appIdOpen);
        AppOpenAd.load(context, appIdOpen, AdsTestUtils.getDefaultAdRequest(context), new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {

                splashAdOpen = appOpenAd;
                isAppOpenLoaded = true;
                isLoadingAd = false;
                mAppOpenIdLoadedCurrent = appIdOpen;
                statusOpen = Type_Load_Success;
                loadTime = (new Date()).getTime();
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdLoaded_H");

                AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_H");
                AdsTestUtils.setUserConsent(myApplication, true);
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "AppOpenH onAdLoaded", Toast.LENGTH_SHORT).show();
                }
                checkSplashAdOpenShowFullScreen(context);
                // Unlike the fallback load, a primary load increments the stored count off the
                // splash screen too. On the splash it shows through the splash path, which also
                // checks the cooldown first.
                int numberSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());
                if (isSplashActivityName()) {
                    int first = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());
                    AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_H: countSplash = " + numberSplash + ", firstOpen: " + first);
                    if (numberSplash >= first) {
                        if (currentActivity != null && isFixAppOpenDuplicate()) {

                            showAdIfSplash_AppOpenandInterOpen(currentActivity);
                        }
                    }
                    numberSplash++;
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), numberSplash);
                } else {
                    numberSplash++;
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), numberSplash);
                    AdsTestUtils.logs(LOG_TAG, "onAppOpenAdLoaded_H: !SplashScreen");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                statusOpen = Type_Load_Fail;
                // The loading flag is cleared before the fallback request, otherwise that request
                // would stop at its own in-flight guard.
                isLoadingAd = false;
                isAppOpenLoaded = false;
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdFailedToLoad_H");

                AdsTestUtils.logs(LOG_TAG, "onAppOpenAdFailedToLoad_H");

                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "AppOpenH FailToLoad", Toast.LENGTH_SHORT).show();
                }

                Log.e("ShowBanner", "initAOState: visibility setAOState");
                AOState.Companion.getInstance().setAOState(false);
                // Raised before the fallback load, so the splash countdown tries the interstitial
                // splash even if the fallback later succeeds.
                checkShowInterWhenAppOpenFail = true;
                // The application context is used because the activity that requested the load may
                // be gone by the time this callback runs.
                loadAppOpenWithMediumID(myApplication);


            }

        });
    }

    public void showAdIfAvailable(@NonNull final Activity activity) {

        if (!AdsTestUtils.isOnApplovinOpenSplash(activity)) {
            isSplashActivityName();
        }


        // The cooldown is checked before delegating, so during the cooldown not even a load is
        // triggered.
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen MAX NotAvaiable.");
            return;
        }

        showAdIfAvailable(activity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
                AdsTestUtils.logs("Empty because the user will go back to the activity that shows the ad");
            }
        });
    }

    private void setTestDevice() {
        List<String> deviceID = AdsTestUtils.getTestDevice(myApplication);
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(deviceID)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    /**
     * The order matters. The listener is called only on the not-ready path, and that path also
     * starts a load. The checks that follow repeat the cooldown and showing flag because a load
     * callback can change state between calls.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull final OnShowAdCompleteListener listener) {
        if (isAppOpenShowed) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is already showing.");
            return;
        }
        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is not ready yet.");

            listener.onShowAdComplete();
            // Loading is allowed outside the EU, or inside it once the consent manager permits
            // requests.
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs(LOG_TAG, "canRequestAds 1 ");

                loadAd(activity);

            }

            return;
        }
        AdsTestUtils.logs(LOG_TAG, "Will show ad.");

        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen NotAvaiable.");
            return;
        }
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }

        if (isAppOpenShowed) {
            return;
        }
        if (null == currentActivity) {
            return;
        }
        // The remote switch, the app's force setting and the background flag must all allow the
        // show. Otherwise the ad stays cached for a later call.
        if (AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (isAppHasBeenTakenToBackground == false && AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
                if (null != currentActivity && isFixAppOpenDuplicate()) {
                    // The timestamp and the showing flag are set before show(), so any call that
                    // arrives while the ad opens stops at the early returns.
                    lastTimeShowPopOpenBeta = System.currentTimeMillis();
                    isAppOpenShowed = true;
                    // The ad is shown on currentActivity; the activity parameter is used only to
                    // load when nothing is cached.
                    splashAdOpen.show((Activity) currentActivity);


                    // Paid events report revenue using the current activity and the unit ID that
                    // filled this ad.
                    splashAdOpen.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull final AdValue adValue) {
                            AllAdsRevenueTracking.setRevenueAdmobEvent((Activity) currentActivity, splashAdOpen.getResponseInfo().getLoadedAdapterResponseInfo(), adValue, "APP_OPEN", mAppOpenIdLoadedCurrent);
                        }
                    });

                }
            } else {
                AdsTestUtils.logs(LOG_TAG, "Will not show ad By App have MoveToBackground");
            }
        }


    }

    /**
     * Handles dismissal, show failure and a successful show. The load context captured here is the
     * one used for the reload after dismissal or failure.
     */
    private void checkSplashAdOpenShowFullScreen(Context context) {
        splashAdOpen.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // After dismissal the cache is emptied and the cooldown starts from this moment,
                // not from when the ad appeared. A new load follows if consent allows.
                splashAdOpen = null;
                isAppOpenShowed = false;
                statusOpen = Type_Show_Success;
                AdsTestUtils.logs(LOG_TAG, "onAdDismissedFullScreenContent.");
                lastTimeShowPopOpenBeta = System.currentTimeMillis();
                if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                    AdsTestUtils.logs(LOG_TAG, "canRequestAds 2 ");

                    loadAd(context);
                }

                showCallbackDissmissAppOpen();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                splashAdOpen = null;
                isAppOpenShowed = false;
                statusOpen = Type_Show_Fail;
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdFailedToShow");
                AdsTestUtils.logs(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                    AdsTestUtils.logs(LOG_TAG, "canRequestAds 3 ");
                    loadAd(context);
                }

                // A failed show hands over to the interstitial splash the same way a failed
                // primary load does.
                checkShowInterWhenAppOpenFail = true;

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The first shown ad moves the count above zero, which turns on the cooldown for
                // every later show.
                setCountAppOpenShowedAuto();
                AdsTestUtils.logs(LOG_TAG, "APPOPEN_AdShowed: onAdShowedFullScreenContent.");
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdShowed" + getNameTagShowAppOpen());

            }
        });
    }

    public boolean isAdCacheAvailable() {
        // The freshness window comes from config and is treated as minutes. With no cached ad the
        // result is false whatever the window is.
        long timedelay = AdsTestUtils.getTimedelay_app_open_ads(AppContext.get().getContext());
        if (splashAdOpen != null) {
            boolean wasLoaded = wasLoadTimeLessThanNMinutesAgo(timedelay);
            AdsTestUtils.logs(LOG_TAG, "isAdAvailable " + wasLoaded);
            return wasLoaded;
        }
        return false;
    }

    /**
     * Example: with a 30-second delay and the last stamp taken when the app went to the background
     * 20 s ago, 20000 < 30000 gives false. After 35 s it gives true.
     */
    private boolean checkTimeShowAppOpenAvaiable(long timeClick) {
        if (getCountAppOpenShowed() <= 0) {
            return true;
        }
        long timeOffline = AdsTestUtils.getTimedelay_appopen_resume(AppContext.get().getContext()) * 1000L;
        long currentTimeBeta = System.currentTimeMillis();
        return (currentTimeBeta - timeClick >= timeOffline);

    }

    /**
     * A null argument is ignored and the previous class is kept; setMainActivityName follows the
     * same rule.
     */
    public AppOpenManager setSplashActivityName(Class splashActivityName) {
        if (splashActivityName == null) {
            return this;
        }
        this.splashActivityStart = splashActivityName;

        return this;
    }

    public AppOpenManager setMainActivityName(Class mainActivityName) {
        if (mainActivityName == null) {
            return this;
        }
        this.mainActivitySkip = mainActivityName;

        return this;
    }

    private List<Class> listActivityNotShowAds;

    /**
     * Appends to the existing list, so repeated calls add up and duplicates are kept.
     */
    public AppOpenManager setListActivityNotShowAds(Class... className) {

        if (className != null && className.length != 0) {

            listActivityNotShowAds.addAll(Arrays.asList(className));
        }
        return this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdsTestUtils.logs(LOG_TAG, "onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdsTestUtils.logs(">> onActivityStarted: " + activity);

        // While an app-open ad is on screen, the activity under it stays as currentActivity for
        // the paid-event report and the main-activity launch.
        if (!isIsShowingAds()) {
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isIsShowingAds()) {
            currentActivity = activity;
        }
        AdsTestUtils.logs(LOG_TAG, "onActivityResumed " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdsTestUtils.logs(LOG_TAG, "onActivityStopped " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdsTestUtils.logs(LOG_TAG, "onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AdsTestUtils.logs(LOG_TAG, "onActivitySaveInstanceState " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Returns true unconditionally, so the show conditions that call it depend only on their other
     * checks.
     */
    public boolean isFixAppOpenDuplicate() {

        return true;
    }

    public static boolean isAllowRefeshConfig() {
        long timecur = System.currentTimeMillis() - lastTimeRefreshAPI;
        // The config value counts blocks of ten minutes: 3 gives 1800000 ms. Because
        // lastTimeRefreshAPI starts at 0, the first check after process start is true.
        long timeClick = 10 * 60 * 1000L * AdsTestUtils.getTime_reload_api(AppContext.get().getContext());
        if (timecur > timeClick) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false on every path; the show attempt is the only effect, and handlerLoadOpenApp
     * ignores the result.
     */
    private boolean checkAndShowOpenBeta() {

        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }

        if (AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (null != currentActivity) {
                showAdIfSplash_AppOpenandInterOpen(currentActivity);
            }
        }
        return false;
    }

    /**
     * Splash counterpart of showAdIfAvailable. The cooldown is checked first, there is no
     * listener, and when nothing is cached it loads with currentActivity instead of a parameter.
     */
    public void showAdIfSplash_AppOpenandInterOpen(@NonNull final Activity activity) {
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen MAX NotAvaiable.");

            return;
        }

        if (isAppOpenShowed) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is already showing.");
            return;
        }
        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is not ready yet.");
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs(LOG_TAG, "canRequestAds 1 ");
                loadAd(currentActivity);
            }


            return;
        }
        AdsTestUtils.logs(LOG_TAG, "Will show ad.");

        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen NotAvaiable.");
            return;
        }
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }

        if (isAppOpenShowed) {
            return;
        }
        if (null == currentActivity) {
            return;
        }
        if (AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (isAppHasBeenTakenToBackground == false && AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
                if (null != currentActivity && isFixAppOpenDuplicate()) {
                    lastTimeShowPopOpenBeta = System.currentTimeMillis();
                    isAppOpenShowed = true;
                    splashAdOpen.show((Activity) currentActivity);


                    splashAdOpen.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull final AdValue adValue) {
                            AllAdsRevenueTracking.setRevenueAdmobEvent((Activity) currentActivity, splashAdOpen.getResponseInfo().getLoadedAdapterResponseInfo(), adValue, "APP_OPEN", mAppOpenIdLoadedCurrent);
                        }
                    });

                }
            } else {
                AdsTestUtils.logs(LOG_TAG, "Will not show ad By App have MoveToBackground");
            }
        }

    }


    /**
     * Returns true whenever a fresh ad is cached and none is showing, even when the show is then
     * skipped for lack of an activity or by the later gates.
     */
    private boolean checkCacheToShowOpenBeta() {

        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }
        if (AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (isAppOpenShowed == false) {
                if (isAdCacheAvailable()) {
                    if (null != currentActivity) {
                        showAdIfSplash_AppOpenandInterOpen(currentActivity);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    public void initCountdownAppOpenLoading(Activity activity, ProgressBar progressBar, AdCallback adCallback, OnCountdownAppOpenListener onCountdownAppOpenListener) {
        // The config delay is extended by 4000 ms. For example, 2000 gives 6000 ms with ticks
        // every 600 ms. Only a negative config value can bring the total below 4000.
        long durationOpenBeta = AdsTestUtils.getTimedelay_firebase(AppContext.get().getContext()) + 4000;
        disposableCountAppOpen = new CompositeDisposable();
        if (durationOpenBeta < 4000) {
            AdsTestUtils.logs("countdownOpenBeta <0");
            onCountdownAppOpenListener.onCountdownComplete();
        } else {
            onCountdownAppOpenListener.onCountdownStart(durationOpenBeta);
            // The first tick comes after 10 ms, then one every duration/10. The tick handler stops
            // the countdown at tick 10.
            Observable<Long> countDownObservable = Observable.interval(10, durationOpenBeta / 10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
            Consumer<Long> progressBarDownLoadfake = aLong -> onCountdownTick(progressBar, onCountdownAppOpenListener, durationOpenBeta, activity, adCallback, aLong);
            Consumer<Throwable> onCountdownError = throwable -> onCountdownError(onCountdownAppOpenListener, throwable);
            Action emptyAction = () -> onCountdownFinished(onCountdownAppOpenListener);
            Disposable countdownOpenBeta = countDownObservable.subscribe(progressBarDownLoadfake, onCountdownError, emptyAction);
            disposableCountAppOpen.add(countdownOpenBeta);
        }
    }

    public String getmPathOther() {
        return mPathOther;
    }

    public void showInterSplashWhenFinishProcess(Activity activity, AdCallback adCallback) {
        // Does nothing unless the app-open load or show has failed. The attempt runs after 2 s on
        // the main thread.
        if (!checkShowInterWhenAppOpenFail) return;
        if (activity == null) return;

        Log.e("showInterSplashWhenFinishProcess", "showInterSplashWhenFinishProcess: ");
        // Each call replaces the stored runnable, so onDestroy can remove only the one posted most
        // recently.
        runnable = () -> checkToShowInterSplash(activity, adCallback);
        handler.postDelayed(runnable, delayShowInter);

    }

    public void initMaxAppOpen() {
    }


    public void setProgressBarView(MySplashProgressListenner progressListenner) {
        // Configured splash length in seconds.
        int appOpenshow = AdsTestUtils.getSplash_delay(AppContext.get().getContext());

        // Keep the splash delay between 3 and 15 seconds
        if (appOpenshow <= 3) {
            appOpenshow = 3;
        } else if (appOpenshow >= 15) {
            appOpenshow = 15;
        }

        // Converts the seconds into a tick period in ms for 100 ticks: 5 s gives 50 ms. With the
        // first tick at 100 ms, tick 99 arrives at 100 + 99 × 50 = 5050 ms.
        int times = appOpenshow * 1000 / 100;

        if (progressListenner != null) {
            progressListenner.onStartProgess(times);
        }


        long durationTimeLoadConfig = AdsTestUtils.getTimedelay_myserver(AppContext.get().getContext());


        // The server-config delay in ms becomes a tick index: 3000 gives tick 30. A result of 100
        // or more is never reached, because ticks stop at 99.
        long onProgress = durationTimeLoadConfig / 100;
        Observable<Long> countDownProgressView = Observable.interval(100, times, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());

        Consumer<Long> progressBarDownLoadfake = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {

                int i = aLong.intValue();
                if (progressListenner != null) {
                    progressListenner.onUpdateProgress(i);
                }
                AdsTestUtils.logs("SplashActivity", "CountDown " + i);
                if (i == onProgress) {
                    AdsTestUtils.logs("SplashActivity", "start " + i + " ,times: " + times);
                    if (isLoadConfigSuccess) {
                        MyTracking.logEventFirebase("CASE_LOAD_CONFIG_TRUE");
                    } else {
                        MyTracking.logEventFirebase("CASE_LOAD_CONFIG_FALSE");
                        long timeLoadFirebaseConfigStart = System.currentTimeMillis();
                        long id2 = System.currentTimeMillis() - timeLoadFirebaseConfigStart;
                        MyTracking.logEventFirebase("TIME_LOAD_FIREBASE_CONFIG", String.valueOf(id2));
                        // Within one splash session this takes effect only when the checkpoint is
                        // tick 0. On any later tick, the first tick's replay has already used up
                        // the one-shot guard in handlerLoadOpenApp.
                        handlerLoadOpenApp(2);
                    }

                }
                // Every tick re-enables showing and replays the stored type. handlerLoadOpenApp
                // proceeds only on the first call, so the first tick shows with the type known
                // then: 0, the default config, when the server has not reported yet.
                isCanShowOpenBeta = true;
                handlerLoadOpenApp(typeLoadApi);

                // Tick 99 is the hundredth tick; the subscription is disposed and the listener is
                // told the progress has ended.
                if (i >= 99) {
                    AdsTestUtils.logs("SplashActivity", "finish  ALL");
                    stopCountDown();
                    if (progressListenner != null) {
                        progressListenner.onFinishProgress();
                    }
                }

            }
        };


        Consumer<Throwable> onCountdownError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                stopCountDown();
                AdsTestUtils.logs(LOG_TAG, "Throwable");
            }
        };
        // The subscription is stored so stopCountDown can end it.
        disposableCountDown = countDownProgressView.subscribe(progressBarDownLoadfake, onCountdownError);
    }

    public void stopCountDown() {
        if (disposableCountDown != null) {
            disposableCountDown.dispose();
        }

    }


    public void stopCountDownAppOpen() {
        if (disposableCountAppOpen != null) {
            disposableCountAppOpen.dispose();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Resets the splash session, ends both countdowns, clears the interstitial flag and
        // removes any pending interstitial-splash attempt.
        DefaultLifecycleObserver.super.onDestroy(owner);

        System.out.println("onDestroy App");
        clearDataBeforeInitSplash();
        stopCountDown();
        stopCountDownAppOpen();
        clearAllAds();

        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground: Pause true");
        // Marks the app as backgrounded, so show attempts are skipped until a resume or a
        // non-splash start clears the flag.
        isAppHasBeenTakenToBackground = true;
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground: Resume false");
        isAppHasBeenTakenToBackground = false;

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground false: onStart");
        // On the splash screen, the timestamp is reset to 0 so the cooldown lets the show through.
        // A fresh cached ad is shown at once, and the first splash start of the session also
        // starts the config load.
        if (isSplashActivityName()) {
            AdsTestUtils.logs(LOG_TAG, "onStart from Splash");
            lastTimeShowPopOpenBeta = 0;
            boolean isCacheOpenBeta = checkCacheToShowOpenBeta();
            AdsTestUtils.logs(LOG_TAG, "isCacheOpenBeta " + isCacheOpenBeta);
            if (isFirstOpenSplash == true) {
                isFirstOpenSplash = false;
                scheduleLoadConfig();
            }
            // The splash path returns before clearing the background flag; the process resume that
            // follows clears it.
            return;
        }

        // Cleared here as well as in onResume, so the show attempts below are not blocked by a
        // stale background flag.
        isAppHasBeenTakenToBackground = false;


        if (isAllowRefeshConfig()) { //check time to load remote config when revert App.
            scheduleLoadConfig();
        }
        boolean iap = AdsTestUtils.isInAppPurchase(AppContext.get().getContext());
        if (iap) {
            return;
        }
        // A purchase, or a current activity on the excluded list, skips any resume show. The
        // config refresh above still runs in both cases.
        if (isActivityNotShowAds()) {
            AdsTestUtils.logs(LOG_TAG, "onStart != Splash, beta not show");
            return;
        }
        if (AdsTestUtils.getAllCaseShowOpenBeta()) {
            // Resume mode 1 shows on any screen, mode 2 shows only on the main activity, and any
            // other value shows nothing. Both modes wait while an interstitial is on screen.
            if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 1) {
                if (isIsIntertialAdsShowing() == false) {
                    if (null != currentActivity) {
                        showAdIfAvailable(currentActivity);
                    }
                }
            } else {
                if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 2) {
                    if (isIsIntertialAdsShowing() == false && isMainActivityCurrentToShowAds()) {
                        if (null != currentActivity) {
                            showAdIfAvailable(currentActivity);
                        }

                    }
                }
            }
        }


        AdsTestUtils.logs(LOG_TAG, "onStart != Splash, beta controlled, Ads showing= " + isIsIntertialAdsShowing());

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        AdsTestUtils.logs(LOG_TAG, "onMoveToBackground Stop true");
        isAppHasBeenTakenToBackground = true;
        // Stamping the time on leaving makes the cooldown also act as a minimum time away before a
        // resume show, once at least one ad has been shown.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();

    }

    public static boolean isIsAppOpenLoaded() {
        return isAppOpenLoaded;
    }

    /**
     * Reports whether an app-open ad is on screen now, using the same flag that blocks further
     * shows.
     */
    public static boolean isIsShowingAds() {
        return isAppOpenShowed;
    }

    public static boolean isAppIsInBackground() {
        return isAppHasBeenTakenToBackground;
    }

    public static boolean isIsIntertialAdsShowing() {
        return isIntertialAdsShowing;
    }


    public static boolean isIsOpenMainActity() {
        return isOpenMainActity;
    }

}
