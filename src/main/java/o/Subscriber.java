package o;

/** Subscribes to the values of type T that a component gives. */
interface Subscriber<T> {
}
