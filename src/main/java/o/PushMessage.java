package o;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A push message as the messaging service hands it on (Firebase's RemoteMessage): its extras. */
public final class PushMessage {
    public final Bundle bundle;
    private Map<String, String> data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The message's data: its text extras but the sender and the transport's own (google., gcm.). */
    public final Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.equals("from") && !key.startsWith("google.")
                        && !key.startsWith("gcm.")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
