package app;

/** Camera initialisation failed (app.SizeResolver.Factory, app.StubProvider.Factory). */
public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
