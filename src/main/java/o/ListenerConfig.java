package o;

/**
 * T is the implementing type, so addListener calls can be chained.
 */
public interface ListenerConfig<T extends ListenerConfig<T>> {
    <U> T addListener(Class<U> cls, Listener<? super U> listener);
}
