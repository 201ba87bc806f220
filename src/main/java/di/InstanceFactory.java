/*
 * Wraps a given Application as a ConsentProvider whose get returns that same application object on
 * every call.
 */
package di;

import ump.consent.ConsentProvider;

import android.app.Application;

/** The application the consent component runs in. */
public final class InstanceFactory extends ConsentProvider {
    private final Application application;

    public InstanceFactory(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
