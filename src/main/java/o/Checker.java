package o;

/** Marker of the checks over one kind of value (ExpiryChecker). */
interface Checker<T> {
}
