package ump.consent;

/** Makes its part once, on the first get(), and hands the same one out afterwards. */
public final class FilterViewHolder extends ConsentProvider {
    private final ConsentProvider source;
    private Object instance;

    private FilterViewHolder(ConsentProvider source) {
        this.source = source;
    }

    public static FilterViewHolder of(ConsentProvider source) {
        return new FilterViewHolder(source);
    }

    @Override
    public synchronized Object get() {
        if (instance == null) {
            instance = source.get();
        }
        return instance;
    }
}
