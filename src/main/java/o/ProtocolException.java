package o;

/** The message's connection is gone. */
public final class ProtocolException extends Exception {
  public ProtocolException(java.lang.String message) {
    super(message);
  }
}
