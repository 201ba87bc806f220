/*
 * Reads one JSON object into a flat map of its top-level strings, numbers and booleans, with every
 * value stored as text.
 */
package response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The consent server's answer: its top-level values by name, and [body], the form page when the
 * answer carries one.
 */
public final class EffectAdapter {
    public final Map<String, String> values = new HashMap<>();
    public String body;

    public static EffectAdapter parse(JsonReader reader) throws IOException {
        EffectAdapter result = new EffectAdapter();
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated name overwrites its earlier value in the map.
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                // nextString also reads numbers, keeping their JSON spelling, so 1.50 is stored as
                // "1.50".
                result.values.put(name, reader.nextString());
            } else if (token == JsonToken.BOOLEAN) {
                result.values.put(name, String.valueOf(reader.nextBoolean()));
            } else {
                // Objects, arrays and nulls are skipped whole, so nested data never reaches
                // values.
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }
}
