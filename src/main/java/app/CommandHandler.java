package app;

/** Handles one command of type T. */
interface CommandHandler<T> {
    void handle(T command);
}
