package app;

/** Launches the request registered under a key of a ResultRegistry, or drops the key. */
public interface ResultLauncher<I> {
    void launch(I input, LaunchOptions options);

    void unregister();
}
