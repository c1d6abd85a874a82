package o;

import android.content.Context;

/**
 * A byte link to a payment terminal (see UsbCommChannel): set up, connect, send, receive without
 * blocking, disconnect.
 */
public interface CommChannel {
  CommResult setup(Context context);

  CommResult connect();

  CommResult send(byte[] data);

  ReceiveResult receive();

  void disconnect();

  boolean isConnected();

  void reset();
}
