package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which retailer fields the cloud took: each field's key with its position in the update. */
public final class UpdateStore {
    private static final Map<String, Integer> stored = new ConcurrentHashMap<>();

    private UpdateStore() {
    }

    public static void store(int position, String key) {
        stored.put(key, position);
    }

}
