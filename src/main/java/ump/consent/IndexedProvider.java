/*
 * Builds a new ConsentInfoStore over the Application from the wrapped provider on every get().
 */
package ump.consent;

import android.app.Application;

import app.delegate.ConsentInfoStore;

/** The consent storage of the application given by [application]. */
public final class IndexedProvider extends ConsentProvider {
    private final ConsentProvider application;

    public IndexedProvider(ConsentProvider application, int index) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so sharing one store needs a wrapper such as FilterViewHolder.
        return new ConsentInfoStore((Application) application.get());
    }
}
