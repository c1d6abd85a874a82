package o;

/**
 * Tells whether a byte string (such as a kernel identifier) is of a kind (see KernelTypeMatcher).
 */
public interface ByteMatcher {
  boolean matches(byte[] data);
}
