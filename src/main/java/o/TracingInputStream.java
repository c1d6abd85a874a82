package o;

import app.EchoLogger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

/**
 * Passes reads through from the wrapped stream and, when tracing is on, copies the bytes read to a
 * LineLogStream so they are logged as lines. Tracing is fixed at construction from the logger's
 * echo flag or its FINEST level. With hex set, bytes go through writeByte's escaping; otherwise
 * they are copied raw.
 */
public final class TracingInputStream extends FilterInputStream {
    private OutputStream sink;
    public boolean tracing = false;
    public boolean hex = false;

    public TracingInputStream(InputStream inputStream, EchoLogger dispatcher) {
        super(inputStream);
        boolean z = dispatcher.echo || dispatcher.logger.isLoggable(Level.FINEST);
        this.tracing = z;
        this.sink = new LineLogStream(dispatcher);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read = this.in.read();
        // End of stream (-1) is returned without being traced.
        if (this.tracing && read != -1) {
            if (this.hex) {
                writeByte(read);
            } else {
                this.sink.write(read);
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        if (this.tracing && read != -1) {
            if (this.hex) {
                int i3 = 0;
                while (true) {
                    // Only the bytes actually read, starting at offset i, are traced, not the
                    // whole requested length.
                    int i4 = i3 + i;
                    if (i3 >= read) {
                        break;
                    }
                    writeByte(bArr[i4]);
                    i3++;
                }
            } else {
                this.sink.write(bArr, i, read);
            }
        }
        return read;
    }

    // Writes the byte in printable form, escaping high-bit and control characters
    private final void writeByte(int i) throws IOException {
        int i2 = i & 255;
        // Bytes above 127 get an M- prefix and lose their high bit, so 0x8D comes out as M-\r.
        if (i2 > 127) {
            this.sink.write(77);
            this.sink.write(45);
            i2 &= 127;
        }
        if (i2 == 13) {
            this.sink.write(92);
            this.sink.write(114);
        } else if (i2 == 10) {
            // LF is escaped as \n and then also written raw, so the sink ends a log line there. CR
            // is escaped without ending a line.
            this.sink.write(92);
            this.sink.write(110);
            this.sink.write(10);
        } else if (i2 == 9) {
            this.sink.write(92);
            this.sink.write(116);
        } else if (i2 < 32) {
            // Other control bytes use caret notation by adding 64, so 1 becomes ^A.
            this.sink.write(94);
            this.sink.write(i2 + 64);
        } else {
            this.sink.write(i2);
        }
    }
}
