package o;

/**
 * Holds queued commands that its button sends at once.
 */
public interface CommandFlusher {
    void flushCommands();

    static void flush(CommandFlusher owner) {
        owner.flushCommands();
    }
}
