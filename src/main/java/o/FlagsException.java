package o;

/** The message's flags can't be set. */
public final class FlagsException extends Exception {
  public FlagsException(java.lang.String message) {
    super(message);
  }
}
