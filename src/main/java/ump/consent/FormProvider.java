package ump.consent;

import android.app.Application;

import app.delegate.ConsentInfoStore;

/** A new consent form each time, in the application, writing to the consent storage. */
public final class FormProvider extends ConsentProvider {
    private final ConsentProvider application;
    private final ConsentProvider store;

    public FormProvider(ConsentProvider application, ConsentProvider store) {
        this.application = application;
        this.store = store;
    }

    @Override
    public Object get() {
        return new ConsentFormHolder((Application) application.get(), (ConsentInfoStore) store.get());
    }
}
