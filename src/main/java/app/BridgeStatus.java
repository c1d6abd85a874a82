package app;

/**
 * The outcome of a bridge or listener step.
 */
public enum BridgeStatus {
  OK,
  FAIL,
  READY,
  CLOSED,
  NO_DATA
}
