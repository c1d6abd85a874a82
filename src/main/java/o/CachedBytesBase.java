package o;

import java.lang.ref.WeakReference;

/**
 * Implementation of {@link ByteSource#getBytes()} that keeps the result of
 * {@link #computeBytes()} in a weak reference and recomputes it only once it has been collected.
 */
abstract class CachedBytesBase extends ByteSource {
  private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);

  private WeakReference<byte[]> cachedRef = EMPTY_REF;

  CachedBytesBase(byte[] bytes) {
    super(bytes);
  }

  @Override
  final byte[] getBytes() {
    synchronized (this) {
      byte[] result = cachedRef.get();
      if (result == null) {
        result = computeBytes();
        cachedRef = new WeakReference<byte[]>(result);
      }
      return result;
    }
  }

  protected abstract byte[] computeBytes();
}
