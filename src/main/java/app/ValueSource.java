/*
 * Supplies a value of type T through its single get method.
 */
package app;

public interface ValueSource<T> {
    T get();
}
