package o;

/** Holder of the write marker that isLarge carries. */
public final class getStrokeAlpha {
    private getStrokeAlpha() {
    }

    public interface write {
    }

    /** A provider that makes its value on each call (Dagger's Factory), as o.TransportEventsNameProvider provides the event store's name. */
    public interface Factory<T> {
        Object provide();
    }
}
