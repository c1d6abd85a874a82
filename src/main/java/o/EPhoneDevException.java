package o;

/** A response coming back through the cloud client's filters (no member is called on it here). */
public interface EPhoneDevException {
}
