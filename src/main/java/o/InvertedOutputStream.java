/*
 * Wraps an output stream, setting the inherited output and buffer fields, and sends array writes
 * through the inherited writeChar after inverting them.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class InvertedOutputStream extends CharOutputStream {
    public InvertedOutputStream(OutputStream outputStream) {
        this.output = outputStream;
        this.buffer = new ByteArrayOutputStream();
    }

    /**
     * Writes every byte bitwise inverted.
     */
    @Override
    public final void write(byte[] bArr) throws IOException {
        for (int i = 0; i < bArr.length; i++) {
            // The byte is sign-extended before inversion: 0x0F becomes 0xFFF0 as a char, while
            // 0xF0 (-16) becomes 0x000F.
            writeChar((char) (~bArr[i]));
        }
    }
}
