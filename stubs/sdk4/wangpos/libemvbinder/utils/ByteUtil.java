package sdk4.wangpos.libemvbinder.utils;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * ByteUtil: hex text and byte conversions.
 */
public final class ByteUtil {
  private ByteUtil() {
  }

  public static byte[] hexString2Bytes(String hex) {
    if (hex == null) {
      return new byte[0];
    }
    String s = hex.length() % 2 == 0 ? hex : "0" + hex;
    byte[] out = new byte[s.length() / 2];
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    }
    return out;
  }

  /** The bytes as one big-endian number. */
  public static int bytes2Int(byte[] bytes) {
    int v = 0;
    for (byte b : bytes) {
      v = (v << 8) | (b & 0xFF);
    }
    return v;
  }
}
