package app;

/** A write that failed. */
public class DataWriteException extends Exception {
    public DataWriteException(java.lang.String message) {
        super(message);
    }
}
