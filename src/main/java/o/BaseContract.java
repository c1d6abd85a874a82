package o;

/** The base of the key-dispatch contract (KeyDispatchable). */
public interface BaseContract {
}
