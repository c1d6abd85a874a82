package o;

/** A piece of work on the asset pack sessions, run under the store's lock. */
interface PackTask {
    Object call();
}
