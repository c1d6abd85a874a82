package app;

/**
 * Raised when the payment bridge is asked for a setup it does not have.
 */
public class ModularityException extends Exception {
  public ModularityException(String message) {
    super(message);
  }
}
