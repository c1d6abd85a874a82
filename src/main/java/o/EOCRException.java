package o;

/** A request going through the cloud client's filters (no member is called on it here). */
public interface EOCRException {
}
