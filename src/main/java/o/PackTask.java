package o;

/** A piece of work on the asset pack sessions, run under the store's lock. */
public interface PackTask {
    Object call();
}
