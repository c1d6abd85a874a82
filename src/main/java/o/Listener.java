package o;

/**
 * A listener that is registered and kept by identity; the types that extend it add its calls.
 */
public interface Listener {
}
