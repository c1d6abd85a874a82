/*
 * Abstract target for writing a byte-array slice; a write may throw OutputBuffer.WriteException.
 */
package o;

public abstract class ByteSink
{
    public abstract void write(final byte[] bytes, final int offset, final int length) throws OutputBuffer.WriteException;
}
