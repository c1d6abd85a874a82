package o;

/**
 * Receives a named event and its time, as TransactionRunnable captured them.
 */
interface TransactionHandler {
    void handle(String name, long time);
}
