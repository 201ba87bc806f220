package ump.consent;

import app.delegate.ConsentInfoStore;

/** The loader of consent forms, over the form cache, the form maker and the consent storage. */
public final class LoaderProvider extends ConsentProvider {
    private final ConsentProvider formCache;
    private final ConsentProvider forms;
    private final ConsentProvider store;

    public LoaderProvider(ConsentProvider formCache, ConsentProvider forms, ConsentProvider store) {
        this.formCache = formCache;
        this.forms = forms;
        this.store = store;
    }

    @Override
    public Object get() {
        return new ConsentFormLoader((FormCache) formCache.get(), forms, (ConsentInfoStore) store.get());
    }
}
