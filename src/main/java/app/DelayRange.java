package app;

/** A pause of 0 to max milliseconds (DocumentIndex waits a random one before it commits again). */
public final class DelayRange {
    final long max;

    public DelayRange(long max) {
        this.max = max;
    }
}
