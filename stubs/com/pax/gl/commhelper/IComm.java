package com.pax.gl.commhelper;

import com.pax.gl.commhelper.exception.CommException;

/**
 * Stand-in for PAX GL comm helper (com.pax.gl.commhelper, the vendor library for talking to a PAX terminal, not served by any registry).
 * IComm: a byte link to the terminal.
 */
public interface IComm {
  enum EConnectStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
  }

  void connect() throws CommException;

  void disconnect() throws CommException;

  void send(byte[] data) throws CommException;

  /** The bytes waiting now (empty when none). */
  byte[] recvNonBlocking() throws CommException;

  EConnectStatus getConnectStatus();

  void reset();
}
