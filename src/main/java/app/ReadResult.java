package app;

/**
 * What one read from a bridge or from the TCP client gave: a status, and the bytes when it is OK.
 */
public class ReadResult {
  public BridgeStatus status = BridgeStatus.NO_DATA;
  public byte[] data;
}
