package ump.consent;

/** The cache of the loaded consent form. */
public final class SimpleProvider extends ConsentProvider {
    public SimpleProvider(int kind) {
    }

    @Override
    public Object get() {
        return new FormCache();
    }
}
