package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a quoted-printable stream: "=XY" is the byte 0xXY and "=" at a line's end joins it to
 * the next. The array reads go through read(), so a subclass's read() decides each byte.
 */
public class DecodingInputStream extends FilterInputStream {
    /** The two hex digits after an "=". */
    protected final byte[] hexBuffer = new byte[2];

    public DecodingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int datum = in.read();
        while (datum == '=') {
            int first = in.read();
            if (first == '\r' || first == '\n') {
                // a soft line break: the line goes on after it
                int next = in.read();
                datum = first == '\r' && next == '\n' ? in.read() : next;
                continue;
            }
            hexBuffer[0] = (byte) first;
            hexBuffer[1] = (byte) in.read();
            try {
                return Utils.Common.parse(hexBuffer, 0, 2, 16);
            } catch (NumberFormatException e) {
                throw new DecodingException("QPDecoder: Error in QP stream " + e.getMessage());
            }
        }
        return datum;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        int count = 0;
        while (count < len) {
            int datum = read();
            if (datum == -1) {
                return count == 0 ? -1 : count;
            }
            buffer[off + count++] = (byte) datum;
        }
        return count;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
