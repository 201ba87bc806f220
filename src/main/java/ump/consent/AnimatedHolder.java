package ump.consent;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.Executor;

import app.delegate.ConsentInfoStore;

/**
 * The form page's storage actions: "write" stores the given values in the consent storage and
 * "clear" removes the given keys; any other action is left to the next handler.
 */
public final class AnimatedHolder extends ConsentProvider implements ColorViewHolder2 {
    private final ConsentProvider store;
    private final ConsentProvider mainExecutor;

    public AnimatedHolder(ConsentProvider store, ConsentProvider consentInfo, ConsentProvider mainExecutor) {
        this.store = store;
        this.mainExecutor = mainExecutor;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public boolean handleAction(JSONObject args, String message) {
        ConsentInfoStore storage = (ConsentInfoStore) store.get();
        if ("write".equals(message)) {
            Iterator<String> keys = args.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                storage.preferences.edit().putString(key, args.optString(key)).apply();
            }
            return true;
        }
        if ("clear".equals(message)) {
            Iterator<String> keys = args.keys();
            while (keys.hasNext()) {
                storage.preferences.edit().remove(keys.next()).apply();
            }
            return true;
        }
        return false;
    }

    @Override
    public Executor getExecutor() {
        return (Executor) mainExecutor.get();
    }
}
