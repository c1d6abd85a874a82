package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A stream that writes each byte given to it as one char to its output. */
public abstract class CharOutputStream extends OutputStream {
    protected OutputStream output;
    protected ByteArrayOutputStream buffer;

    protected void writeChar(char c) throws IOException {
        output.write(c);
    }

    @Override
    public void write(int b) throws IOException {
        writeChar((char) b);
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public void close() throws IOException {
        output.close();
    }
}
