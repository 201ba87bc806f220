/*
 * Contract for building AdSettings from a JSONObject, with the app settings parser's help.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    AdSettings parse(app.settings.SettingsParser parser, JSONObject json) throws JSONException;
}
