package app;

/** Called with a value of type T; answers with a result of type R. */
public interface TypedCallback<T, R> {
    R onCallback(T value);
}
