package o;

/** One of the types that o.ListenerRegistry.Listener joins; the first commit calls none of its members. */
public interface ChangeObserver {
}
