/*
 * Base checked exception for scan failures; it never records a stack trace, because
 * fillInStackTrace is final and returns null. IS_TEST is true when the surefire.test.class.path
 * system property is set.
 */
package o;

@SuppressWarnings("serial")
public abstract class ScanException extends Exception {

  /**
   * Empty trace that subclasses set on their shared instances.
   */
  protected static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];
  protected static final boolean IS_TEST;

  static {
    IS_TEST = System.getProperty("surefire.test.class.path") != null;
  }

  ScanException() {
  }

  ScanException(Throwable cause) {
    super(cause);
  }

  // Prevent stack trace from being taken
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
