/*
 * Wraps a consent information object from the consent provider to request consent updates, load
 * and show consent forms, and answer whether ads may be requested. Both gather methods mark an
 * update as called, store the request parameters and run a ConsentRequestTask on the controller's
 * executor. On success the splash path only loads a form. The recheck path passes
 * ConsentGatheringCallback objects instead, whose onLoaded reads the stored status and either
 * reports availability at once or loads a form wired to ConsentFormCallback. Results arrive
 * asynchronously through OnConsentGatheringCompleteListener, and showPrivacyOptionsForm later
 * reuses the stored parameters to retry when no form is ready.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.S_2;

import app.delegate.ConsentRequestTask;
import app.delegate.MultiHandler;
import app.dispatch.DebugSettingsBuilder;
import app.input.TaskRunnable;

import com.core.adslib.sdk.FirebaseTracking;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.qt;

import ump.ConsentDismissListener;
import ump.ConsentError;
import ump.ConsentForm;
import ump.ConsentInformation;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import ump.consent.ConsentFormHolder;
import ump.consent.ConsentFormLoader;
import ump.consent.ConsentInfo;
import ump.consent.ConsentProvider;
import ump.consent.ConsentStatusRunnable;
import ump.consent.ConsentUtils;
import ump.consent.ConsentWebController;

/**
 * The {@link GoogleMobileAdsConsentManager} class handles requesting consent information and
 * showing the user an ad consent form. After ad consent has been gathered, the consent manager
 * can be used to check whether ads may be requested.
 */
public final class GoogleMobileAdsConsentManager {

    /**
     * Created on the first getInstance call; the context passed then is the only one this instance
     * ever uses.
     */
    private static GoogleMobileAdsConsentManager instance;
    /**
     * Fetched once in the constructor; the static recheck path and showPrivacyOptionsForm fetch
     * the info from the provider again on each call instead.
     */
    private final ConsentInformation consentInformation;
    /**
     * Reached from ConsentGatheringCallback.onLoaded; it is static so the callback needs no
     * reference to the singleton.
     */
    public static void recheckConsentToShow(Activity activity, OnConsentGatheringCompleteListener listener) {
        recheckConsentToShowImpl(activity,listener);
    }
    /**
     * Reached from ConsentFormCallback.onDismissed; formError is null when the stored status
     * already allows ads.
     */
    public static void notifyRecheckAvailable(Activity activity, OnConsentGatheringCompleteListener listener, ConsentError formError) {
        logRecheckAvailable(activity,listener,formError);
    }

    /**
     * Gets null when the step ended without error, otherwise the ConsentError that stopped it.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(ConsentError error);
    }

    /**
     * No locking: the first caller creates the instance, and the contexts passed by later callers
     * are ignored.
     */
    @NonNull
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }


    /**
     * Takes the consent info from the consent-info provider of the controller for this context;
     * the instance methods cast it back to ConsentInfo.
     */
    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = (ConsentInfo) ((ConsentProvider) ConsentWebController.getInstance(context).consentInfoProvider).get();

    }

    /**
     * Whether the stored consent status (1 or 3) allows requesting ads.
     */
    public boolean canRequestAds() {
        ConsentInfo consentInfo = (ConsentInfo) consentInformation;
        // Starts at 0 so that, before any update has been marked as called, the stored preference
        // is not read and the result is false.
        int consentStatus = 0;
        if (consentInfo.isUpdateCalled()) {
            consentStatus = consentInfo.storage.preferences.getInt("consent_status", 0);
        }
        // Example: update called with stored status 3 gives true; stored 2 gives false, and so
        // does stored 1 when no update was called.
        return consentStatus == 1 || consentStatus == 3;
    }
    /**
     * Whether the privacy options form is required.
     */
    public boolean isPrivacyOptionsRequired() {
        // True only for requirement status 3; every other value counts as not required.
        return ((ConsentInfo) consentInformation).getPrivacyOptionsRequirementStatus() == 3;
    }

    /**
     * Requests consent information and then loads the consent form.
     */
    public void gatherConsentFromSplash(
            @NonNull Activity activity,
            @NonNull String idAdmod,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Despite its name this is assigned in both branches, so every request carries the ad id;
        // only test builds add the debug settings.
        pl debugRequest = null;
        if(AdsTestUtils.isIsAdsTest()) {
            // Test builds register this device for debug consent settings.
            DebugSettingsBuilder settings = new DebugSettingsBuilder(activity);
                settings.debugGeography = 1;
                ((ArrayList) settings.testDeviceIds).add(getMyTestDevice(activity));
            jf debugSettings = settings.build();

            // The built settings and the ad id both go into the params object, which is then
            // wrapped as the request.
            qt params = new qt();
            params.o = debugSettings;
            params.f =idAdmod;
          debugRequest    = new pl(params);
        }
        else
        {
            qt params = new qt();
            params.f =idAdmod;
           debugRequest    = new pl(params);
        }
        ConsentInfo consentInfo = (ConsentInfo) consentInformation;
        // The flag is set under updateLock before the request starts, so canRequestAds and the
        // recheck step read the stored status from now on, even before the request answers.
        synchronized (consentInfo.updateLock) {
            consentInfo.updateCalled = true;
        }
        // Kept on the info so that showPrivacyOptionsForm can resend this same request when it
        // retries.
        consentInfo.requestParameters = debugRequest;
        ConsentWebController controller = consentInfo.controller;
        // On success the form is only loaded, not shown; errors go to a type-2
        // ConsentGatheringCallback, which routes them to notifySplashFailure. The task runs on the
        // controller's executor, so this method returns before either outcome arrives.
        ConsentRequestTask requestTask = new ConsentRequestTask(
                controller,
                activity,
                debugRequest,
                () -> loadConsentFormForSplash(activity, onConsentGatheringCompleteListener),
                new ConsentGatheringCallback(activity, onConsentGatheringCompleteListener, 2));
        ((Executor) controller.executor).execute(requestTask);
    }

    /**
     * Builds the same request as the splash path, but both callbacks are ConsentGatheringCallback
     * objects: onLoaded on either leads to recheckConsentToShow, and failures on the type-1 one go
     * through notifyRecheckFailure.
     */
    public void gatherConsentRechecktoShow(
            @NonNull Activity activity,
            @NonNull String idAdmod,
            @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        pl debugRequest = null;
        if(AdsTestUtils.isIsAdsTest()) {
            // Test builds register this device for debug consent settings.
            DebugSettingsBuilder settings = new DebugSettingsBuilder(activity);
             settings.debugGeography = 1;
            ((ArrayList) settings.testDeviceIds).add(getMyTestDevice(activity));
            jf debugSettings = settings.build();
            qt params = new qt();
            params.o = debugSettings;
            params.f =idAdmod;
            debugRequest    = new pl(params);
        }
        else
        {
            qt params = new qt();
            params.f =idAdmod;
            debugRequest    = new pl(params);
        }
        ConsentInfo consentInfo = (ConsentInfo) consentInformation;
        synchronized (consentInfo.updateLock) {
            consentInfo.updateCalled = true;
        }
        consentInfo.requestParameters = debugRequest;
        ConsentWebController controller = consentInfo.controller;
        ConsentRequestTask requestTask = new ConsentRequestTask(
                controller,
                activity,
                debugRequest,
                new ConsentGatheringCallback(activity, onConsentGatheringCompleteListener, 0),
                new ConsentGatheringCallback(activity, onConsentGatheringCompleteListener, 1));
        ((Executor) controller.executor).execute(requestTask);
    }

    /**
     * Loads a form from the provider's form loader without showing it; the listener hears null
     * once a form is ready, or the load error otherwise.
     */
    private void loadConsentFormForSplash(
            @NonNull Activity activity,

          @NonNull  OnConsentGatheringCompleteListener listener) {
        // Loads a consent form.
        ((ConsentFormLoader) ((ConsentProvider) ConsentWebController.getInstance(activity).formLoaderProvider).get())
                .load(
                        consentForm -> {
                            // Consent form loaded successfully.
                            listener.consentGatheringComplete( null);
                        },
                        formError -> {
                            listener.consentGatheringComplete(formError);
                        }
                );
    }
    /**
     * Both failure notifiers log ConsentUpdate_Fail_ followed by the error code, so code 2 gives
     * ConsentUpdate_Fail_2, and then pass the error to the listener.
     */
    public static  void  notifyRecheckFailure(Activity activity,
                                               @NonNull OnConsentGatheringCompleteListener listener, ConsentError formError) {
        logRecheckFailure(activity,listener,formError);
    }
    public static  void  notifySplashFailure(Activity activity,
                                              @NonNull OnConsentGatheringCompleteListener listener, ConsentError formError) {
        logSplashFailure(activity,listener,formError);
    }
    private static  void logSplashFailure(Activity activity, @NonNull OnConsentGatheringCompleteListener listener, ConsentError formError) {
        FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Fail_"+formError.code);
        listener.consentGatheringComplete(formError);

    }
    private static  void logRecheckFailure(Activity activity, @NonNull OnConsentGatheringCompleteListener listener, ConsentError formError) {
        FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Fail_"+formError.code);
        listener.consentGatheringComplete(formError);

    }
    /**
     * Logs ConsentUpdate_Available whether or not formError is set, then hands formError to the
     * listener unchanged.
     */
    private static  void logRecheckAvailable(Activity activity,
                                             @NonNull OnConsentGatheringCompleteListener listener, ConsentError formError) {
        FirebaseTracking.logEventFirebase(activity,"ConsentUpdate_Available");
        listener.consentGatheringComplete(formError);

    }



    /**
     * Reads the status again from the provider rather than from the singleton, applying the same
     * 1-or-3 rule as canRequestAds.
     */
    private static  void recheckConsentToShowImpl(Activity activity,
                                                  @NonNull OnConsentGatheringCompleteListener listener) {

        // One callback serves both branches, so an allowed status and a dismissed form both end in
        // notifyRecheckAvailable.
        ConsentFormCallback  consentFormCallback  =new ConsentFormCallback( activity, listener);
        int consentStatus = 0;

           ConsentInfo consentInformation1 = (ConsentInfo) ((ConsentProvider) ConsentWebController.getInstance(activity).consentInfoProvider).get();

        if (consentInformation1.isUpdateCalled()) {
            consentStatus = consentInformation1.storage.preferences.getInt("consent_status", 0);
        }
        if(consentStatus == 1
                || consentStatus == 3) {
            // The status already allows ads: no form is loaded, and the listener gets null at once
            // through the dismissal path.
            consentFormCallback.onDismissed(null);
        }else {
            // Consent is still needed: load and show the consent form.
            ConsentFormLoader consentFormLoader = (ConsentFormLoader) ((ConsentProvider) ConsentWebController.getInstance(activity).formLoaderProvider).get();
            // The consent utilities are initialized before the loader is used, in the same order
            // as showPrivacyOptionsForm.
            ConsentUtils.initialize();
            consentFormLoader.load(new qt(activity, consentFormCallback, false), new MultiHandler(consentFormCallback));
        }

    }

    /**
     * Shows the privacy options form, or retries the consent request when no form is available.
     */
    public void showPrivacyOptionsForm(
            Activity activity, ConsentDismissListener formError) {
        // The event is logged on every call, before it is known whether any form can be shown.
        FirebaseTracking.logEventFirebase(activity,"ConsentForm_ShowFromSetting");
        // Outcomes other than a direct show are reported by posting a ConsentStatusRunnable,
        // holding formError and a code, to ConsentUtils.handler.
        ConsentFormLoader formLoader = (ConsentFormLoader) ((ConsentProvider) ConsentWebController.getInstance(activity).formLoaderProvider).get();
        ConsentUtils.initialize();
        ConsentInfo consentInfo = (ConsentInfo) ((ConsentProvider) ConsentWebController.getInstance(activity).consentInfoProvider).get();
        // With no consent info, code 0 is posted and nothing else happens.
        if (consentInfo == null) {
            ConsentUtils.handler.post(new ConsentStatusRunnable(formError, 0));
        } else if (consentInfo.formCache.form.get() != null || consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
            Handler handler;
            ConsentStatusRunnable statusRunnable;
            // Reached when a form is cached or the requirement status is 2; status 2 wins and
            // posts code 2 without touching any form.
            if (consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
                handler = ConsentUtils.handler;
                statusRunnable = new ConsentStatusRunnable(formError, 2);
            } else {
                // The form is read from the loader's own reference, not from the cache checked
                // above, so it can still be missing here; code 3 is then posted.
                ConsentForm consentForm = (ConsentForm) formLoader.formReference.get();
                if (consentForm != null) {
                    ((ConsentFormHolder) consentForm).show(activity, formError);
                    // After the form is shown, a TaskRunnable built with 18 runs on the loader's
                    // executor, and the method returns without posting any status.
                    TaskRunnable taskRunnable = new TaskRunnable(formLoader, 18);
                    formLoader.executor.execute(taskRunnable);
                    return;
                }
                handler = ConsentUtils.handler;
                statusRunnable = new ConsentStatusRunnable(formError, 3);
            }
            handler.post(statusRunnable);
        } else {
            // No form and requirement status not 2: code 1 is posted first, and a retry may still
            // be started below.
            ConsentUtils.handler.post(new ConsentStatusRunnable(formError, 1));
            // A retry needs an earlier update call, because it resends the stored request
            // parameters.
            if (consentInfo.isUpdateCalled()) {
                boolean retryInProgress;
                synchronized (consentInfo.retryLock) {
                    retryInProgress = consentInfo.retryInProgress;
                }
                // While retryInProgress is set, later calls skip the retry and fall through to the
                // warning.
                if (!retryInProgress) {
                    synchronized (consentInfo.retryLock) {
                        consentInfo.retryInProgress = true;
                    }
                    pl requestParameters = consentInfo.requestParameters;
                    // Both handlers are built around the consent info, and the retry runs on the
                    // same controller executor as the first request.
                    S_2 retrySuccess = new S_2(consentInfo, 20);
                    MultiHandler retryFailure = new MultiHandler(consentInfo);
                    ConsentWebController controller = consentInfo.controller;
                    ConsentRequestTask retryTask = new ConsentRequestTask(controller, activity, requestParameters, retrySuccess, retryFailure);
                    ((Executor) controller.executor).execute(retryTask);
                    return;
                }
            }
            // Reached when no update was ever called or a retry is already running; a call before
            // any gather logs consentInfoUpdateHasBeenCalled=false,
            // retryRequestIsInProgress=false.
            boolean updateCalled = consentInfo.isUpdateCalled();
            boolean retryInProgress;
            synchronized (consentInfo.retryLock) {
                retryInProgress = consentInfo.retryInProgress;
            }
            Log.w("UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress="
                    + retryInProgress);
        }
    }

    /**
     * Hashes the device's ANDROID_ID with AdsTestUtils.md5 and uppercases it; only the test
     * branches add the result as a test device id.
     */
    private static String getMyTestDevice(Context context) {
        String deviceId =  AdsTestUtils.md5(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();
        return deviceId;
    }
}
