package o;

/** An event to send, with its payload of type T. */
public abstract class TransportEvent<T> {
}
