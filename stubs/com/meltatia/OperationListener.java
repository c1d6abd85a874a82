package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * OperationListener: receives the result of an asynchronous device operation.
 */
public interface OperationListener {
  void handleResult(OperationResult result);
}
