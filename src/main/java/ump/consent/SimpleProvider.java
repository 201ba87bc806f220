package ump.consent;

/** The cache of the loaded consent form. */
public final class SimpleProvider extends ConsentProvider {
    private final int kind;

    public SimpleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new FormCache();
    }
}
