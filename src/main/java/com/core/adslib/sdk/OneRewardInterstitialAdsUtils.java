/*
 * Loads and shows one AdMob rewarded interstitial ad for an activity, then tells a
 * RewardedVideoListener to unlock features, retry, or report failure. init preloads an ad.
 * loadAndShowNow shows the preloaded ad, or starts a load and polls on the main thread until a
 * load callback sets finishLoadAds. The reward callback, through RewardAdsListener, sets coins,
 * and each successful load resets it. On dismissal, coins decides between unlock and retry, and a
 * fresh ad is then preloaded. The instance registers itself as a lifecycle observer and drops its
 * ad reference on ON_DESTROY.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public class OneRewardInterstitialAdsUtils implements LifecycleObserver {
    private Activity activity;
    private RewardedInterstitialAd mRewardedInterVideoAdPreLoad;
    /**
     * The constructor appends the activity's simple class name to this prefix.
     */
    private String TAG = "OneRewardAdsUtils ";
    /**
     * Holds the reward amount from the last earned reward. Zero means the current ad gave no
     * reward, and a successful load sets it back to zero.
     */
    private int coins = 0;
    /**
     * Either load callback sets this to true, and the poll in loadAndShowNow waits for it.
     */
    private boolean finishLoadAds;

    public OneRewardInterstitialAdsUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.TAG = this.TAG + activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    /**
     * A single instance serves as the reward callback for every show, so rewards always reach
     * onUserRewarded on this object.
     */
    private OnUserEarnedRewardListener rewardCallBack = new RewardAdsListener(this);
    /**
     * The failure paths null this field after reporting, so a later failure callback finds null
     * and reports nothing more.
     */
    public RewardedVideoListener onAdsListenner;
    /**
     * A RewardedInterstitialAd can be shown only once, so the dismiss and show-failure paths both
     * clear the stored ad.
     */
    private FullScreenContentCallback mFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            mRewardedInterVideoAdPreLoad = null;
            // For example, a reward amount of 10 leads to onUnlockFeatures, while closing the ad
            // early leaves coins at 0 and leads to onRetryVideoReward.
            if (coins == 0) {
                if (onAdsListenner != null) {
                    onAdsListenner.onRetryVideoReward();
                }
            } else {
                if (onAdsListenner != null) {
                    onAdsListenner.onUnlockFeatures();
                }
            }
            // Preloads the next ad so the next loadAndShowNow can take the immediate-show path.
            loadAds();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Unlike dismissal, a show failure does not start a new load.
            mRewardedInterVideoAdPreLoad = null;
            if (onAdsListenner != null) {
                onAdsListenner.onRewardedVideoAdLoadedFail();
                onAdsListenner = null;
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }
    };

    /**
     * Stores the listener and then takes the first matching path: purchase unlocks at once, no
     * network fails at once, a held ad is shown, or else a load starts and a poll waits for it.
     */
    public void loadAndShowNow(RewardedVideoListener _onAdsListenner) {
        this.onAdsListenner = _onAdsListenner;
        // Users flagged by isInAppPurchase unlock features without seeing any ad.
        if (AdsTestUtils.isInAppPurchase(activity)) {
            onAdsListenner.onUnlockFeatures();
            onAdsListenner = null;
            return;
        }
        if (activity == null || !NetworkUtil.isNetworkConnect(activity)) {
            onAdsListenner.onRewardedVideoAdLoadedFail();
            onAdsListenner = null;
            return;
        }
        // Preloaded path: the paid-event listener is attached after show is called.
        if (mRewardedInterVideoAdPreLoad != null) {
            mRewardedInterVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
            mRewardedInterVideoAdPreLoad.show(activity, rewardCallBack);
            mRewardedInterVideoAdPreLoad.setOnPaidEventListener(new RewardAdsListener(this));
        } else {
            // Clears any true value left from an earlier load, so the poll waits for this load's
            // callback rather than ending at the first tick.
            finishLoadAds = false;
            loadAds();
            // Poll every 500 ms until the load callback has finished, then show the ad or report failure
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Objects.requireNonNull(unit, "unit is null");
            // The first tick fires with no delay and later ticks every 500 ms on the main thread.
            // The Math.max calls leave 0 and 500 unchanged.
            Observable.interval(Math.max(0L, 0L), Math.max(0L, 500L), unit, scheduler).subscribe(new Observer<Long>() {
                private Disposable openAppDisposable;

                @Override
                public void onSubscribe(Disposable d) {
                    openAppDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    if (finishLoadAds) {
                        if (mRewardedInterVideoAdPreLoad != null) {
                            mRewardedInterVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
                            mRewardedInterVideoAdPreLoad.setOnPaidEventListener(new RewardAdsListener(OneRewardInterstitialAdsUtils.this));
                            mRewardedInterVideoAdPreLoad.show(activity, rewardCallBack);
                        } else {
                            // If the load failed, onAdFailedToLoad has already reported and nulled
                            // the listener, so this check stops a second failure report.
                            if (onAdsListenner != null) {
                                onAdsListenner.onRewardedVideoAdLoadedFail();
                                onAdsListenner = null;
                            }
                        }
                        // Stops the interval. Without this, every later tick would see
                        // finishLoadAds still true and act again.
                        openAppDisposable.dispose();
                    }
                }

                // Errors from the interval are ignored.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * RewardAdsListener.onPaidEvent calls this with the ad's value. It reports under the
     * REWARDED_INTERSTITIAL label and the ad unit id, and does nothing once the ad reference has
     * been cleared.
     */
    void trackRevenue(AdValue adValue) {
        if (mRewardedInterVideoAdPreLoad != null && mRewardedInterVideoAdPreLoad.getAdUnitId() != null) {
            AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                    mRewardedInterVideoAdPreLoad.getResponseInfo().getLoadedAdapterResponseInfo(), adValue,
                    "REWARDED_INTERSTITIAL", mRewardedInterVideoAdPreLoad.getAdUnitId());
        }
    }

    /**
     * The dismiss callback reads the stored amount to choose between unlock and retry.
     */
    void onUserRewarded(RewardItem rewardItem) {
        coins = rewardItem.getAmount();
        rewardItem.getType();
    }

    /**
     * Starts a load only when no ad is held, so repeated calls do not stack requests. Both
     * callbacks set finishLoadAds. On failure the listener is told and then cleared.
     */
    private void loadAds() {
        if (mRewardedInterVideoAdPreLoad == null) {
            RewardedInterstitialAd.load(activity, AdsTestUtils.getRewardInterstitialAdsId(activity), AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext()), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    super.onAdLoaded(rewardedInterstitialAd);
                    mRewardedInterVideoAdPreLoad = rewardedInterstitialAd;
                    finishLoadAds = true;
                    // Resets the reward state for the new ad, so an earlier reward cannot unlock
                    // features for this one.
                    coins = 0;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    finishLoadAds = true;
                    if (onAdsListenner != null) {
                        onAdsListenner.onRewardedVideoAdLoadedFail();
                        onAdsListenner = null;
                    }
                    mRewardedInterVideoAdPreLoad = null;
                }
            });
        }
    }

    /**
     * Preloads an ad only when there is an activity, no purchase flag, and a network connection.
     * Otherwise it returns quietly.
     */
    public void init() {
        if (activity == null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }

        loadAds();
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY and drops the held ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        mRewardedInterVideoAdPreLoad = null;
    }
}
