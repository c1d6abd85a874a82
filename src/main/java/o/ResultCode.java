package o;

/**
 * The outcome of an EMV configuration step of a payment plug-in.
 */
public enum ResultCode {
  OK,
  FAIL
}
