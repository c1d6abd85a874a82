/*
 * Shared exception with an empty stack trace. getInstance returns that same object every time,
 * tests included.
 */
package o;

@SuppressWarnings("serial")
public final class NoMatchException extends ScanException {

  private static final NoMatchException INSTANCE = new NoMatchException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private NoMatchException() {
  }

  public static NoMatchException getInstance() {
    return INSTANCE;
  }

}
