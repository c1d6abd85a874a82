package zebra;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for the Zebra SDK's JSON reader: the answer's top-level keys and values. */
public final class JsonMapParser {
    public static final JsonMapParser INSTANCE = new JsonMapParser();

    private JsonMapParser() {
    }

    public Map<String, Object> parse(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value == JSONObject.NULL ? null : value);
            }
            return map;
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
    }
}
