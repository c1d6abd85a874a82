package app;

/** Handles a long value posted by LongValueRunnable. */
interface LongValueHandler {
    void handle(long value);
}
