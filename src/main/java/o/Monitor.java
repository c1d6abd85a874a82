package o;

/** A counter that watches a source; ResetCounterListener zeroes it while it is not running. */
class Monitor {
    final Source source;
    boolean running;
    long value;

    Monitor(Source source) {
        this.source = source;
    }

    boolean isRunning() {
        return running;
    }

    void setValue(long value) {
        this.value = value;
    }

    interface Source {
        Object value();
    }
}
