package app;

/** A payload that could not be serialized. */
public class SerializationException extends Exception {
    public SerializationException(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
