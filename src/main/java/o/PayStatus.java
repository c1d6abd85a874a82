package o;

/**
 * The state of the EMV plug-in's payment.
 */
public enum PayStatus {
  IDLE
}
