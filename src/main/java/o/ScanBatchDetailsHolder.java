package o;

/** Holds the message type of o.setCardPresent.ScanBatch's details (no member of it is read). */
public final class ScanBatchDetailsHolder {
    private ScanBatchDetailsHolder() {
    }

    /** A detail message of a scan batch. */
    public static final class IconCompatParcelizer {
    }
}
