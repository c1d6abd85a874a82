package o;

/** The entry a basket row shows (o/EtisalatPaymentService.Holder keeps one; nothing reads it). */
public final class InformationEntry {
}
