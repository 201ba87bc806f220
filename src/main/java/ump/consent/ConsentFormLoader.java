/*
 * Reads the form page stored under "form_html" and loads it into a fresh ConsentFormHolder from
 * the forms provider. A successful load stores the form in the cache's shared reference, then
 * tells the caller. A failed load tells only the caller.
 */
package ump.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.delegate.ConsentInfoStore;
import consent.FormLoadFailureListener;
import exec.HandlerExecutor;
import ump.ConsentError;
import ump.ConsentForm;

/**
 * Loads the consent form the last consent request brought back. A loaded form is kept in
 * [formReference] until it is shown; load() with no listeners loads the next one ahead.
 */
public final class ConsentFormLoader {
    public final FormCache cache;
    public final ConsentProvider forms;
    public final ConsentInfoStore store;
    public final AtomicReference<ConsentForm> formReference;
    /**
     * Posting through the main looper delivers the no-page failure on the main thread, after load
     * has returned.
     */
    public final Executor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()), 4);

    public ConsentFormLoader(FormCache cache, ConsentProvider forms, ConsentInfoStore store) {
        this.cache = cache;
        this.forms = forms;
        this.store = store;
        // This is the cache's own reference object, so a stored form is also reached through
        // cache.form.
        this.formReference = cache.form;
    }

    public void load(FormLoadSuccessListener success, FormLoadFailureListener failure) {
        String html = store.preferences.getString("form_html", null);
        if (html == null) {
            // With no stored page, no form holder is made and the failure carries code 3.
            executor.execute(() -> failure.onConsentFormLoadFailure(new ConsentError(3, "No available form can be built.")));
            return;
        }
        ConsentFormHolder form = (ConsentFormHolder) forms.get();
        form.load(html, new ConsentFormListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentFormHolder loaded) {
                // The form is stored before the listener runs, so the listener already finds it in
                // formReference.
                formReference.set(loaded);
                success.onConsentFormLoadSuccess(loaded);
            }

            @Override
            public void onConsentFormLoadFailure(ConsentError error) {
                failure.onConsentFormLoadFailure(error);
            }
        });
    }

    public void load() {
        // Empty listeners: a loaded form is still kept in formReference, and any failure is
        // dropped.
        load(form -> { }, error -> { });
    }
}
