package app.delegate;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The consent storage: the consent status and the values the consent server asked to keep. */
public final class ConsentInfoStore {
    public final SharedPreferences preferences;

    public ConsentInfoStore(Application application) {
        this.preferences = application.getSharedPreferences("consent_info", 0);
    }

    /** The kept values, sent back with each request; the status and the form are not among them. */
    public Map<String, String> getStoredInfos() {
        Map<String, String> infos = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.equals("consent_status") && !key.equals("privacy_options_requirement_status") && !key.equals("form_html")) {
                infos.put(key, String.valueOf(entry.getValue()));
            }
        }
        return infos;
    }
}
