package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the untyped map a terminal service returns as text keys and values.
 */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    public static Map<String, String> parseMap(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return result;
    }
}
