package o;

/**
 * The contactless kernel that a kernel identifier (EMV tag 9F2A) names; DEFAULT is the identifier
 * that is absent or 00.
 */
public enum EmvKernelType implements ByteMatcher {
  DEFAULT(0);

  private final int id;

  EmvKernelType(int id) {
    this.id = id;
  }

  @Override
  public boolean matches(byte[] data) {
    int first = data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    return first == id;
  }
}
