package o;

import org.json.JSONObject;

/**
 * Interface to handle serializing an {@link ApiResponse} object
 * to {@link JSONObject}.
 */
public interface JsonSerializer {

    /**
     * Convert an {@link ApiResponse} object to
     * {@link JSONObject}.
     *
     * @param apiResponse {@link ApiResponse} object to serialize.
     * @return The serialized JSONObject.
     */
    JSONObject toJson(ApiResponse apiResponse);
}
