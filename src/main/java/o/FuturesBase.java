package o;

/** Base of the futures helpers (FutureCallbacks); it holds nothing itself. */
abstract class FuturesBase {
    FuturesBase() {
    }
}
