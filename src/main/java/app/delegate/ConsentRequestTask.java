/*
 * Runs one consent update as a Runnable. request builds a ConsentRequest from the parameters, the
 * device, the screen and the stored values. The controller posts the request, and run stores the
 * answer in the ConsentInfoStore the controller holds. Every outcome is posted through a Handler
 * on the main looper, so the success and failure callbacks run on the main thread whatever thread
 * runs this task. The three keys that run writes are the ones getStoredInfos leaves out, so they
 * are not sent back in a later request.
 */
package app.delegate;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.internal.ads.Rc;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.pl;

import java.util.Locale;

import device.DeviceInfo;
import response.EffectAdapter;
import support.AppInfo;
import ump.ConfigTask;
import ump.ConsentError;
import ump.ConsentLoadCallback;
import ump.consent.ConsentRequest;
import ump.consent.ConsentWebController;
import ump.consent.DebugParam;
import ump.consent.FormError;

/**
 * One consent information update: sends the request the parameters describe, keeps the answer
 * (the consent status, whether the privacy options form is required, the form) in the consent
 * storage, and tells [success] or [failure] on the main thread.
 */
public final class ConsentRequestTask implements Runnable {
    public final ConsentWebController controller;
    public final Activity activity;
    public final pl parameters;
    public final ConsentLoadCallback success;
    public final ConfigTask failure;

    public ConsentRequestTask(ConsentWebController controller, Activity activity, pl parameters,
                              ConsentLoadCallback success, ConfigTask failure) {
        this.controller = controller;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentInfoStore store = (ConsentInfoStore) controller.infoStore;
        Handler main = new Handler(Looper.getMainLooper());
        try {
            EffectAdapter response = controller.postConsentRequest(request(store));
            // A non-empty body means a form must be shown. A body with text gives status 2 for
            // both status keys and stores the body as form_html. A null or empty body gives status
            // 1 and a null form_html, which SharedPreferences treats as removing the key.
            boolean formRequired = response.body != null && !response.body.isEmpty();
            store.preferences.edit()
                    .putInt("consent_status", formRequired ? 2 : 1)
                    .putInt("privacy_options_requirement_status", formRequired ? 2 : 1)
                    .putString("form_html", formRequired ? response.body : null)
                    .apply();
            main.post(success::onLoaded);
        } catch (FormError e) {
            ConsentError error = e.toError();
            main.post(() -> failure.onFailed(error));
        } catch (RuntimeException e) {
            // Any other runtime failure becomes error code 1 with the exception's message, or the
            // text null when it has none.
            ConsentError error = new ConsentError(1, String.valueOf(e.getMessage()));
            main.post(() -> failure.onFailed(error));
        }
    }

    private ConsentRequest request(ConsentInfoStore store) {
        ConsentRequest request = new ConsentRequest();
        request.admobAppId = parameters.admobAppId;
        DeviceInfo device = new DeviceInfo();
        device.osType = 2;
        device.model = Build.MODEL;
        device.apiLevel = Build.VERSION.SDK_INT;
        request.deviceInfo = device;
        request.languageCode = Locale.getDefault().getLanguage();
        request.storedInfos.putAll(store.getStoredInfos());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Rc screen = new Rc();
        screen.f = metrics.widthPixels;
        screen.o = metrics.heightPixels;
        screen.q = (double) metrics.density;
        request.screenInfo = screen;
        AppInfo app = new AppInfo();
        app.packageName = activity.getPackageName();
        request.appInfo = app;
        jf debug = parameters.debugSettings;
        if (debug != null) {
            // Geography 1 adds the EEA override and 2 adds the non-EEA override. Any other value,
            // or no debug settings, adds no debug parameter.
            if (debug.debugGeography == 1) {
                request.debugParams.add(DebugParam.GEO_OVERRIDE_EEA);
            } else if (debug.debugGeography == 2) {
                request.debugParams.add(DebugParam.GEO_OVERRIDE_NON_EEA);
            }
        }
        return request;
    }
}
