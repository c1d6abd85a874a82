/*
 * Supplies a value of type T through one no-argument get call.
 */
package o;

public interface Provider<T> {
    T get();
}
