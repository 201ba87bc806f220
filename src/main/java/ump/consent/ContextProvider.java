/*
 * Turns the Application supplied by the wrapped provider into its application context, asking that
 * provider again on each get().
 */
package ump.consent;

import android.app.Application;

/** The application context. */
public final class ContextProvider extends ConsentProvider {
    private final ConsentProvider application;

    public ContextProvider(ConsentProvider application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Throws ClassCastException if the wrapped provider yields anything but an Application.
        return ((Application) application.get()).getApplicationContext();
    }
}
