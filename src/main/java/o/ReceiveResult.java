package o;

/**
 * What one CommChannel receive gave: a status and, when OK, the bytes.
 */
public class ReceiveResult {
  public CommResult status = CommResult.NO_DATA;
  public byte[] data;
}
