/*
 * Wraps an output stream and writes 16- and 32-bit values one byte at a time in the configured
 * byte order; byte arrays go straight to the wrapped stream.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

final class OrderedOutputStream extends FilterOutputStream {
    /**
     * Not final, so the order can be changed between writes; if it is null, the short and int
     * writes emit nothing.
     */
    ByteOrder byteOrder;
    final OutputStream out;

    OrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        // Delegating directly skips FilterOutputStream's default behaviour of writing an array one
        // byte at a time.
        this.out.write(bArr);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
    }

    public void write(short s) throws IOException {
        // For 0x1234, little-endian writes 0x34 then 0x12, and big-endian writes 0x12 then 0x34.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write((s >>> 0) & 255);
            this.out.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((s >>> 8) & 255);
            this.out.write((s >>> 0) & 255);
        }
    }

    public void writeInt(int i) throws IOException {
        // For 0x01020304, little-endian writes 04 03 02 01, and big-endian writes 01 02 03 04.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write((i >>> 0) & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 24) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((i >>> 24) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write((i >>> 0) & 255);
        }
    }
}
