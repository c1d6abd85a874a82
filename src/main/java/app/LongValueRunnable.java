/*
 * Defers a single call that hands a stored long value to a handler, for running later, such as on
 * an executor.
 */
package app;

final class LongValueRunnable implements Runnable {
    private final LongValueHandler padding;
    private final long value;

    LongValueRunnable(LongValueHandler padding, long j) {
        this.padding = padding;
        this.value = j;
    }

    @Override
    public final void run() {
        this.padding.handle(this.value);
    }
}
