package o;

/**
 * A listener that is registered and kept by identity; the types that extend it add its calls. T is
 * the type of what it hears (ListenerConfig.addListener).
 */
public interface Listener<T> {
}
