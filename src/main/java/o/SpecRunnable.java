/*
 * Runnable carrying a host and two long values; when run, it posts a SpecCallback that wraps
 * itself to the saved-state registry of the host's owner.
 */
package o;

final class SpecRunnable implements Runnable {
    final SpecHost host;
    long firstValue;
    long secondValue;

    SpecRunnable(SpecHost host, long firstValue, long secondValue) {
        this.host = host;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        this.host.owner.getSavedStateRegistry().post(new SpecCallback(this));
    }
}
