package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * OperationResult: the outcome of a device operation (1 success, 2 cancelled, negative failures).
 */
public interface OperationResult {
  int SUCCESS = 1;
  int CANCEL = 2;
  int ERR_GENERAL = -1;
  int ERR_TIMEOUT = -4;

  int getResultCode();
}
