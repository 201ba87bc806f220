/*
 * Keeps one splash interstitial for the process: loadAd fetches it, and onShowSplash either shows
 * it or tells the caller to move on. statusInter records the phase (-1 before any load, then
 * loading, loaded, load failed, shown, show failed). Together with mInterstitialSplash it decides
 * whether a new load starts and whether showing is skipped. Showing works with AppOpenManager's
 * static interstitial-showing flag, setting it when the ad appears and clearing it on dismissal,
 * and paid events go to AllAdsRevenueTracking. Show results reach the caller through AdCallback.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterSplashManager {

    private static final String LOG_TAG = "InterSplashManager";

    private boolean disableAdResumeWhenClickAds = false;
    /**
     * Set on entry to onShowSplash and cleared when the ad shows, fails to show or is dismissed,
     * or after a show attempt; it stays set when onShowSplash returns before reaching the ad.
     */
    private boolean isShowLoadingSplash = false;

    private static InterSplashManager instance;
    /**
     * Held from a successful load until the ad fails to show or is dismissed; null means nothing
     * is ready, which lets loadAd start again.
     */
    InterstitialAd mInterstitialSplash;
    boolean isTimeDelay = false;
    private boolean openActivityAfterShowInterAds = true;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);



    /**
     * These static helpers expose the private revenue report and status codes to code that holds
     * the instance.
     */
    public static void reportSplashRevenue(InterSplashManager interSplashManager, AppCompatActivity host, String name, AdValue adValue) {
        interSplashManager.reportRevenue(host,name,adValue);
    }

    public static int getTypeLoadFail(InterSplashManager interSplashManager) {
        return interSplashManager.Type_Load_Fail;
    }

    public static int getTypeLoadSuccess(InterSplashManager interSplashManager) {
        return interSplashManager.Type_Load_Success;
    }

    public static int getTypeShowFail(InterSplashManager interSplashManager) {
        return interSplashManager.Type_Show_Fail;
    }

    public static int getTypeShowSuccess(InterSplashManager interSplashManager) {
        return interSplashManager.Type_Show_Success;
    }

    /**
     * -1 means no load has started. The codes below are per-instance fields, not constants, and
     * are read through the static getters.
     */
    private int statusInter = -1;
    private int Type_Loading = 0;
    private int Type_Load_Success = 1;

    private int Type_Load_Fail = 2;
    private int Type_Show_Success = 3;
    private int Type_Show_Fail = 4;

    private boolean isTimeout = false;

    /**
     * Uses the held ad's response info, so mInterstitialSplash must still be set when the paid
     * event arrives.
     */
    private void reportRevenue( AppCompatActivity host, String idAdmob, AdValue adValue) {

        AllAdsRevenueTracking.setRevenueAdmobEvent(host,mInterstitialSplash.getResponseInfo().getLoadedAdapterResponseInfo(),adValue,"INTERSTITIAL",idAdmob);
    }

    private InterSplashManager() {
    }

    /**
     * Lazily creates the single instance; isShowLoadingSplash is reset only at creation.
     */
    public static InterSplashManager getInstance() {
        if (instance == null) {
            instance = new InterSplashManager();
          instance.isShowLoadingSplash = false;
        }

        return instance;
    }

    public boolean getInterSplashShowed ( ){
        // Stays true after a successful show until loadAd sets the loading status for the next ad.
        return  statusInter == this.Type_Show_Success;
    }
    public InterstitialAd getmInterstitialSplash() {
        return mInterstitialSplash;
    }

    public boolean interstitialSplashLoadedOrFail() {
        // True once an ad is held or the last load failed. It is false while loading and after a
        // shown or failed ad has been dropped without a reload.
        return mInterstitialSplash != null || statusInter == Type_Load_Fail;
    }

    void clearShowLoadingSplash (){
        isShowLoadingSplash = false;
    }

    /**
     * Loads the splash interstitial ad.
     */
    public void loadAd(@NonNull final Activity activity) {
        // Skips while a load is running or an ad is held; any other status, including a finished
        // show, allows a new load. Example: status 2 with no ad starts a retry, while status 1
        // with the ad still held does nothing.
        if(statusInter != Type_Loading)
        {
            if( mInterstitialSplash == null)
            {
                // Set before the asynchronous load, so a second call during it returns at once.
                statusInter = Type_Loading;
                AdRequest request = new AdRequest.Builder().build();
                // Always loads with the first id from AdsTestUtils.getPopOpenAds, the same id
                // onShowSplash uses for revenue.
                InterstitialAd.load(
                        activity, AdsTestUtils.getPopOpenAds(activity)[0], request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd  interstitialAd) {
                                // Called when fetch is complete
                                Log.e("showInterSplashWhenFinishProcess", "onAdLoaded: " );
                                mInterstitialSplash = interstitialAd;
                                statusInter = Type_Load_Success;
                                AdsTestUtils.logs(LOG_TAG,"onAdLoaded");
                                if(AdsTestUtils.isIsAdsTest()) {
                                    Toast.makeText(activity, "InterSplash onAdLoaded", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error.
                                Log.e("showInterSplashWhenFinishProcess", "onAdFailedToLoad: " );
                                // Called when an ad request failed
                                AdsTestUtils.logs(LOG_TAG,loadAdError.getMessage());
                                // Dropping the ad and recording the failure lets onShowSplash go
                                // straight to onNextAction and lets a later loadAd retry.
                                mInterstitialSplash = null;
                                statusInter = Type_Load_Fail;

                                if(AdsTestUtils.isIsAdsTest()) {
                                    Toast.makeText(activity, "InterSplash onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void onShowSplash(@NonNull final AppCompatActivity activity,AdCallback adListener) {

          // Set before any check, so it stays true if the method returns early.
          isShowLoadingSplash = true;

        // Purchasers and failed loads skip the ad and continue at once.
        if(AdsTestUtils.isInAppPurchase(AppContext.get().getContext())
                || statusInter == Type_Load_Fail) {
            adListener.onNextAction();
            return;

        }



            // No ad, because none was loaded yet or it was already used: the caller moves on
            // without a show.
            if(this.mInterstitialSplash == null) {

                adListener.onNextAction();

            } else {
                // Another interstitial is showing according to AppOpenManager: the method returns
                // without calling any AdCallback method.
                if (AppOpenManager.isIsIntertialAdsShowing()) {
                    return;
                }
                String idAds = AdsTestUtils.getPopOpenAds(activity)[0];

                mInterstitialSplash.setOnPaidEventListener(adValue -> reportRevenue(activity, idAds, adValue));

                if (adListener != null) {
                    // onAdLoaded is sent before the lifecycle check, even if the ad is then not
                    // shown because the host is not resumed.
                    adListener.onAdLoaded();
                }
                mInterstitialSplash.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            // A failed show uses up the ad: it is dropped and the status becomes
                            // show-failed so loadAd can fetch again, and the caller gets
                            // onAdFailedToShow followed by onNextAction.
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                AdsTestUtils.logs((LOG_TAG), "Splash onAdFailedToShowFullScreenContent: "+adError.getMessage());
                                if(AdsTestUtils.isIsAdsTest()) {
                                    Toast.makeText(activity, "InterSplash onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                                }
                                mInterstitialSplash = null;
                                clearShowLoadingSplash();
                                statusInter = Type_Show_Fail;

                                if (adListener != null) {
                                    adListener.onAdFailedToShow(adError);
                                    adListener.onNextAction();
                                }
                            }
                            // Dismissal clears AppOpenManager's flag and the ad and sends only
                            // onAdClosed; onNextAction is not called on this path.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsTestUtils.logs(LOG_TAG, " Splash:onAdDismissedFullScreenContent ");
                                AppOpenManager.setIsIntertialAdsShowing(false);
                                mInterstitialSplash = null;
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                clearShowLoadingSplash();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();

                                if(adListener != null)
                                    adListener.onAdImpression();
                            }

                            // Records a successful show, increments ConstantAds.countEditor and
                            // sets AppOpenManager's flag, so overlapping show requests return
                            // early at the check above.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                AdsTestUtils.logs(LOG_TAG, " Splash:onAdShowedFullScreenContent ");
                                clearShowLoadingSplash();
                                statusInter = Type_Show_Success;
                                ConstantAds.countEditor++;
                                AppOpenManager.setIsIntertialAdsShowing(true);
                                if(AdsTestUtils.isIsAdsTest()) {
                                    Toast.makeText(activity, "InterSplash onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            // The ad is shown only while the host is at least resumed.
            if(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // Checks the ad again before showing; if it is gone, the caller moves on through
                // onNextAction.
                if (mInterstitialSplash != null) {
                    AdsTestUtils.logs(LOG_TAG, "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                    // The result of the show arrives later through the FullScreenContentCallback
                    // set above.
                    mInterstitialSplash.show(activity);
                } else {
                    if (adListener != null) {
                        adListener.onNextAction();
                    } else {
                        return;
                    }
                }
                // Only reached when the host was resumed.
                isShowLoadingSplash = false;
            } else {
                // The host is not resumed: the ad is kept and the caller moves on.
                isShowLoadingSplash = false;
                if (adListener != null) {
                    adListener.onNextAction();
                }
            }
        }

    }

}
