/*
 * Returns a new array holding size bytes copied from bytes, starting at offset.
 */
package o;

final class ByteArrayCopier implements ByteCopier
{
    @Override
    public final byte[] copyFrom(final byte[] bytes, final int offset, final int size) {
        final byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return copy;
    }
}
