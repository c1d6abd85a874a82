package o;

/** Thrown when a field cannot be read or written by reflection (SM2Verify). */
public class FieldAccessException extends RuntimeException {
    public FieldAccessException(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
