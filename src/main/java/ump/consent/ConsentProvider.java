package ump.consent;

import android.app.Application;

import java.util.concurrent.Executor;

import app.delegate.ConsentInfoStore;

/**
 * A part of the consent component, made on demand by get(). Built with its seven parts it makes
 * the ConsentInfo; the other providers of the component extend it and make their own part.
 */
public class ConsentProvider {
    private final Object[] parts;

    protected ConsentProvider() {
        this.parts = null;
    }

    public ConsentProvider(Object application, Object backgroundExecutor, Object store, Object mainExecutor,
                           Object appInfo, Object formLoader, Object formCache) {
        this.parts = new Object[]{application, backgroundExecutor, store, mainExecutor, appInfo, formLoader, formCache};
    }

    public Object get() {
        return new ConsentInfo((Application) part(0), (Executor) part(1), (ConsentInfoStore) part(2),
                (Executor) part(3), (ConsentProvider) parts[5], (FormCache) part(6));
    }

    private Object part(int index) {
        return ((ConsentProvider) parts[index]).get();
    }
}
