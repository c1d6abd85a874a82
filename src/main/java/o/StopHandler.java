package o;

/** Stops the operation a token names. */
interface StopHandler {
    void stop(Token token);
}
