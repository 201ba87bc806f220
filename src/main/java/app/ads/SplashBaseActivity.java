/*
 * Base splash screen that waits for ad setup and then hands off to the main activity. MobileAds
 * initialization runs on the io scheduler, and ad and animation callbacks converge on
 * proceedAfterAd, which sets splashDone and opens the main activity unless the app is backgrounded
 * or an app-open ad is showing. The lifecycle callbacks keep AppOpenManager's background flag
 * current, and onResume retries the hand-off that proceedAfterAd skipped while the app was in the
 * background.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.appcompat.app.AppCompatActivity;


public abstract class SplashBaseActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public TextView textView;
    public boolean splashDone;
    public boolean appOpenReady;
    public GoogleMobileAdsConsentManager consentManager;

    /**
     * Example: in the foreground, with the open-main flag clear and no ad showing, it logs and
     * opens the main activity. When backgrounded it returns in either branch, and because
     * splashDone is already true, onResume can complete the hand-off later.
     */
    public final void proceedAfterAd() {
        this.splashDone = true;
        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "Splash Dispose Error");
            if (AppOpenManager.isAppIsInBackground()) {
                return;
            }
        } else {
            // The showing-ad check only applies when the open-main flag is clear; with that flag
            // set, the main activity opens even while an ad is showing.
            if (BaseOpenApplication.getAppOpenManager() != null && BaseOpenApplication.getAppOpenManager().isIsShowingAds()) {
                AdsTestUtils.logs("SplashBaseActivity", "AppOpen isIsShowingAd TRUE");
                return;
            }
            AdsTestUtils.logs("SplashBaseActivity", "AppOpen only 1 show open normal");
            if (AppOpenManager.isAppIsInBackground()) {
                return;
            }
        }
        this.openMainActivity();
    }

    // Initializes MobileAds on the io scheduler and observes completion on the main thread.
    public final void initializeMobileAds() {
        try {
            // ActionCallable kind 0 initializes MobileAds. The empty observer ignores completion, so
            // the result arrives only through AdsInitListener.
            Completable.fromCallable(new ActionCallable(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            Log.e("initializeMobileAdsSdk", "initializeMobileAdsSdk: " + e.getMessage());
        }

    }

    /**
     * Does nothing when there is no AppOpenManager or no target class; finish removes the splash
     * so that back does not return to it.
     */
    public final void openMainActivity() {
        if (BaseOpenApplication.getAppOpenManager() != null && BaseOpenApplication.getAppOpenManager().getMainActivitySkip() != null) {
            Intent intent = new Intent(this, BaseOpenApplication.getAppOpenManager().getMainActivitySkip());
            this.startActivity(intent);
            this.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while the splash is still working, unless an app-open ad is
        // showing.
        if (AppOpenManager.isIsShowingAds() || this.splashDone) {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsTestUtils.logs("SplashBaseActivity", "Splash onCreate");
        this.setContentView(2131558458);
        this.progressBar = (ProgressBar)this.findViewById(2131362992);
        this.textView = (TextView)this.findViewById(2131363462);
        this.progressBar.setMax(100);
        this.progressBar.setIndeterminate(false);
        // The text view is shown only when isInAppPurchase returns false.
        if (AdsTestUtils.isInAppPurchase(this)) {
            this.textView.setVisibility(8);
        } else {
            this.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdsTestUtils.logs("SplashBaseActivity", "Splash onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdsTestUtils.logs("SplashBaseActivity", "Splash OnPause");
        // proceedAfterAd reads this flag and returns early while the splash is paused.
        AppOpenManager.setIsAppHasBeenTakenToBackground(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsTestUtils.logs("SplashBaseActivity", "Splash OnResume");
        AppOpenManager.setIsAppHasBeenTakenToBackground(false);
        if (BaseOpenApplication.getAppOpenManager() != null && BaseOpenApplication.getAppOpenManager().isIsShowingAds()) {
            AdsTestUtils.logs("SplashBaseActivity isIsShowingAd");
        } else {
            // When getAllCaseShowOpenBeta is true and an app-open ad has loaded, appOpenReady must
            // also be set before leaving; otherwise the open-main flag or splashDone is enough.
            if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
                if (AppOpenManager.isIsOpenMainActity() || this.splashDone) {
                    this.openMainActivity();
                }
            } else {
                AdsTestUtils.logs("SplashBaseActivity fail this case" + AppOpenManager.isIsAppOpenLoaded() + " >" + AppOpenManager.isIsOpenMainActity() + " >" + this.splashDone);
                if (AppOpenManager.isIsAppOpenLoaded()) {
                    if (this.appOpenReady) {
                        this.openMainActivity();
                    }
                } else if (AppOpenManager.isIsOpenMainActity() || this.splashDone) {
                    this.openMainActivity();
                }
            }

        }
    }
}
