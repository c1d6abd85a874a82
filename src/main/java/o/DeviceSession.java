package o;

import android.content.Context;

/** The open payment-device session (Prefs.getSession()): registers its receiver so that the device's information reaches o.LogMailFragment. */
public interface DeviceSession {
    void registerReceiver(Context context);

    /** A payment device's session is open (o.ItemImagesFragment searches no scanned code then). */
    static boolean isActive() {
        return Prefs.getSession() != null;
    }
}
