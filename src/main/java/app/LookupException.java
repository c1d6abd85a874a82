package app;

/** A camera key that can't be resolved (app.StubProvider.get). */
public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
