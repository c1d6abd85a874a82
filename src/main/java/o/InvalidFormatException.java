/*
 * Outside tests, getInstance returns one shared instance with an empty stack trace, and the given
 * cause is not kept. Under tests, each call builds a new instance.
 */
package o;

@SuppressWarnings("serial")
public final class InvalidFormatException extends ScanException {

  private static final InvalidFormatException INSTANCE = new InvalidFormatException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private InvalidFormatException() {
  }

  private InvalidFormatException(Throwable cause) {
    super(cause);
  }

  public static InvalidFormatException getInstance() {
    return IS_TEST ? new InvalidFormatException() : INSTANCE;
  }

  public static InvalidFormatException getInstance(Throwable cause) {
    return IS_TEST ? new InvalidFormatException(cause) : INSTANCE;
  }
}
