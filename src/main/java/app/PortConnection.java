package app;

/**
 * A byte link to a reader port (see UsbPortConnection): a receive or transfer waits up to the
 * timeout and gives the byte count, or -1 when nothing came.
 */
public interface PortConnection {
  void setTimeout(int timeout);

  int receive(byte[] buffer);

  int transfer(byte[] buffer);
}
