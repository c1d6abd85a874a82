package o;

import android.content.Context;

/**
 * Stand-in for Google Play services' advertising-id client (the ad-id service is not on this
 * device): no advertising id is ever known, so getAdvertisingIdInfo answers null and the ping goes
 * out without one.
 */
public final class AdvertisingIdHelper {
    private AdvertisingIdHelper() {
    }

    public static AdIdInfo getAdvertisingIdInfo(Context context) {
        return null;
    }

    /** An advertising id and its limit-tracking flag. */
    public static final class AdIdInfo {
        private final String id;

        public AdIdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
