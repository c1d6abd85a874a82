package o;

/** The message was removed. */
public final class ValidationException extends Exception {
  public ValidationException(java.lang.String message) {
    super(message);
  }
}
