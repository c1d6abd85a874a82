package o;

/** Hands the two values of a SpecRunnable to its host, on the owner's thread. */
final class SpecCallback implements Runnable {
    private final SpecRunnable spec;

    SpecCallback(SpecRunnable spec) {
        this.spec = spec;
    }

    @Override
    public void run() {
        spec.host.onValues(spec.firstValue, spec.secondValue);
    }
}
