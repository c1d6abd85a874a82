/*
 * Gathers a cloud API call's parameters into one JSON object, one put at a time, and gives them
 * back as its JSON text; each adder returns this, so calls chain.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

/** The parameters of a named cloud API call, sent as one JSON object. */
public class RequestParams {
    final JSONObject json = new JSONObject();

    public RequestParams put(String key, Object value) {
        try {
            // A null value is stored as JSONObject.NULL, so the key stays and is written as null
            // rather than dropped.
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite number, is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public RequestParams putString(String key, String value) {
        return put(key, value);
    }

    public RequestParams addString(String key, String value) {
        return put(key, value);
    }

    public RequestParams addNumber(String key, Number value) {
        return put(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
