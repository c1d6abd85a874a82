package o;

/**
 * A registration of this device with the notification hub.
 */
public final class PushRegistration {
    private PushRegistration() {
    }

    /** The push service a registration goes through. */
    public enum Kind {
        gcm,
        fcm,
        adm,
        baidu
    }
}
