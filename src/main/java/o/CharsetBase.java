package o;

/** A single-byte code page (see LEDInterface, CP862) under the name its callers use: o.SingleByteCharset. */
public abstract class CharsetBase extends SingleByteCharset {
  protected CharsetBase(String name, String[] aliases) {
    super(name, aliases);
  }
}
