package o;

/** Answers a request. */
interface ResultFunction {
    Object apply(RequestArgs args);
}
