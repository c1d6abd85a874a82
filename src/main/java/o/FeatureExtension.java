package o;

/** The extension a basket row belongs to (o/EtisalatPaymentService.Holder keeps one; nothing reads it). */
public final class FeatureExtension {
}
