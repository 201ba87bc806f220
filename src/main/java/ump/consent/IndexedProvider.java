package ump.consent;

import android.app.Application;

import app.delegate.ConsentInfoStore;

/** The consent storage of the application given by [application]. */
public final class IndexedProvider extends ConsentProvider {
    private final ConsentProvider application;
    private final int index;

    public IndexedProvider(ConsentProvider application, int index) {
        this.application = application;
        this.index = index;
    }

    @Override
    public Object get() {
        return new ConsentInfoStore((Application) application.get());
    }
}
