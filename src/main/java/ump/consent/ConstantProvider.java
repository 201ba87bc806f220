package ump.consent;

import java.util.concurrent.Executors;

/** The background thread that the consent requests run on. */
public final class ConstantProvider extends ConsentProvider {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
