package com.pax.gl.commhelper.exception;

/**
 * Stand-in for PAX GL comm helper (com.pax.gl.commhelper, the vendor library for talking to a PAX terminal, not served by any registry).
 * CommException: a failed link step.
 */
public class CommException extends Exception {
  public CommException(String message) {
    super(message);
  }
}
