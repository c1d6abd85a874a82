package zebra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Zebra SDK's ASCII-hex stream: each byte goes out as two uppercase hex digits,
 * gathered in buffer and written to target on flush (subclasses such as the run-length stream
 * write their own characters through writeChar).
 */
public class EncodingOutputStream extends OutputStream {
    protected OutputStream target;
    protected ByteArrayOutputStream buffer;

    protected EncodingOutputStream() {
    }

    public EncodingOutputStream(OutputStream target) {
        this.target = target;
        this.buffer = new ByteArrayOutputStream();
    }

    protected void writeChar(char c) throws EncodingException {
        if (c > 127) {
            throw new EncodingException("not an ASCII character: " + (int) c);
        }
        buffer.write(c);
    }

    @Override
    public void write(int b) throws IOException {
        try {
            writeChar(Character.toUpperCase(Character.forDigit(b >> 4 & 15, 16)));
            writeChar(Character.toUpperCase(Character.forDigit(b & 15, 16)));
        } catch (EncodingException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void flush() throws IOException {
        target.write(buffer.toByteArray());
        buffer.reset();
        target.flush();
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
