/*
 * Discards every byte written; the array overloads only pass the array to Checks.checkNotNull, and
 * toString returns a fixed label.
 */
package o;

import java.io.OutputStream;

final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(int i) {
    }

    @Override
    public final void write(byte[] bytes) {
        Checks.checkNotNull(bytes);
    }

    @Override
    public final void write(byte[] bytes, int i, int i2) {
        Checks.checkNotNull(bytes);
    }
}
