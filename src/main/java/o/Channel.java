package o;

/** Where events of type T go: sent, or scheduled with a callback. */
public interface Channel<T> {
    void send(TransportEvent<T> event);

    void schedule(TransportEvent<T> event, SendCallback callback);
}
