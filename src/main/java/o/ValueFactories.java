package o;

/** Factories of values, given a signal that may cancel the making (o.BoundValue). */
public final class ValueFactories {
    private ValueFactories() {
    }

    public interface Factory {
        Object create(CancelSignal cancelSignal);
    }

    public interface CancelSignal {
    }
}
