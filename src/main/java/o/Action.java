package o;

/**
 * A deferred call that returns a value when invoked.
 */
public interface Action<R> {
    R invoke();
}
