package app;

import android.content.Context;

import java.io.IOException;

/**
 * One end of the payment bridge: the link to the terminal that BridgeThread relays the TCP
 * client's frames to.
 */
public interface Bridge {
  BridgeStatus init(Context context);

  void flush();

  BridgeStatus connect() throws IOException;

  boolean isConnected();

  /** Called when a client has connected, before the relay starts. */
  void start();

  BridgeStatus send(byte[] data) throws IOException;

  ReadResult read() throws IOException;

  void close() throws IOException;

  boolean requiresPairing();
}
