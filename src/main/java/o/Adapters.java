package o;

/** Adapters that bind a value to a field at an offset and size (o.BoundValue). */
public final class Adapters {
    private Adapters() {
    }

    public interface Adapter {
        Object bind(Field field, long offset, long size, Object value, ValueFactories.CancelSignal cancelSignal);

        interface Field {
        }
    }
}
