/*
 * Suppression strategy that records the suppressed throwable with Throwable.addSuppressed.
 */
package o;

final class DejavooPrintoutLineItem extends SuppressionStrategy {
    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
