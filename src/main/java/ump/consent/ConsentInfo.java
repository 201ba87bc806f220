package ump.consent;

import android.app.Application;

import java.util.concurrent.Executor;

import app.delegate.ConsentInfoStore;
import com.google.android.gms.internal.ads.pl;
import ump.ConsentInformation;

/**
 * What is known about the user's consent: the stored status and whether the privacy options form
 * is required (both kept in [storage]), the parameters of the last request, the form cache, and
 * the flags that keep one update and one retry at a time.
 */
public final class ConsentInfo implements ConsentInformation {
    public final Application application;
    public final Executor backgroundExecutor;
    public final ConsentInfoStore storage;
    public final Executor mainExecutor;
    public final ConsentProvider formLoaderProvider;
    public final FormCache formCache;
    public final ConsentWebController controller;
    public final Object updateLock = new Object();
    public boolean updateCalled;
    public final Object retryLock = new Object();
    public boolean retryInProgress;
    public pl requestParameters;

    public ConsentInfo(Application application, Executor backgroundExecutor, ConsentInfoStore storage,
                       Executor mainExecutor, ConsentProvider formLoaderProvider, FormCache formCache) {
        this.application = application;
        this.backgroundExecutor = backgroundExecutor;
        this.storage = storage;
        this.mainExecutor = mainExecutor;
        this.formLoaderProvider = formLoaderProvider;
        this.formCache = formCache;
        this.controller = ConsentWebController.getInstance(application);
    }

    public boolean isUpdateCalled() {
        synchronized (updateLock) {
            return updateCalled;
        }
    }

    /** 0 unknown, 1 not required, 2 required, as the last answer of the consent server said. */
    public int getPrivacyOptionsRequirementStatus() {
        return storage.preferences.getInt("privacy_options_requirement_status", 0);
    }
}
