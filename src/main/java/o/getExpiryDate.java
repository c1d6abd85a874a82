package o;

/** Holds the message type of o.setCardPresent.ScanBatch's details (no member of it is read). */
public final class getExpiryDate {
    private getExpiryDate() {
    }

    /** A detail message of a scan batch. */
    public static final class IconCompatParcelizer {
    }
}
