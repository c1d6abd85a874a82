package o;

/** The message type of o.setCardPresent.ScanBatch's invoices (no member of it is read). */
public final class PairInfo {
}
