package o;

/**
 * The outcome of a CommChannel step.
 */
public enum CommResult {
  OK,
  FAIL,
  NO_DATA
}
