/*
 * Collects written bytes into lines and sends each finished line to an EchoLogger at FINEST level.
 * CR ends a line, and LF ends one unless it directly follows a CR, so CRLF gives one line rather
 * than two. Bytes after the last terminator wait in the buffer for a later write.
 */
package o;

import app.EchoLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;

public final class LineLogStream extends OutputStream {
    private EchoLogger dispatcher;
    private Level level;
    private int lastByte = -1;
    private byte[] buffer = new byte[80];
    private int count = 0;

    public LineLogStream(EchoLogger dispatcher) {
        this.dispatcher = dispatcher;
        this.level = Level.FINEST;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        // When echo is off and FINEST is not loggable, the byte is dropped and lastByte is left
        // unchanged.
        if (!(this.dispatcher.echo || this.dispatcher.logger.isLoggable(this.level))) {
            return;
        }
        if (i == 13) {
            flushLine();
        } else if (i == 10) {
            if (this.lastByte != 13) {
                flushLine();
            }
        } else {
            ensureCapacity(1);
            byte[] bArr = this.buffer;
            int i2 = this.count;
            this.count = i2 + 1;
            bArr[i2] = (byte) i;
        }
        this.lastByte = i;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        if (!(this.dispatcher.echo || this.dispatcher.logger.isLoggable(this.level))) {
            return;
        }
        // i4 marks the start of the pending segment. For the bytes a, b, CR, LF, c, d, the CR logs
        // "ab", the LF only moves i4 past itself, and "cd" stays buffered.
        int i3 = i + i2;
        int i4 = i;
        while (i < i3) {
            if (bArr[i] == 13) {
                int i5 = i - i4;
                ensureCapacity(i5);
                System.arraycopy(bArr, i4, this.buffer, this.count, i5);
                this.count += i5;
                flushLine();
                i4 = i + 1;
            } else if (bArr[i] == 10) {
                if (this.lastByte != 13) {
                    int i6 = i - i4;
                    ensureCapacity(i6);
                    System.arraycopy(bArr, i4, this.buffer, this.count, i6);
                    this.count += i6;
                    flushLine();
                }
                i4 = i + 1;
            }
            this.lastByte = bArr[i];
            i++;
        }
        int i7 = i3 - i4;
        if (i7 > 0) {
            ensureCapacity(i7);
            System.arraycopy(bArr, i4, this.buffer, this.count, i7);
            this.count += i7;
        }
    }

    private void flushLine() {
        // Bytes are decoded with the platform default charset, and the count is reset before
        // logging so the buffer is reused for the next line.
        String str = new String(this.buffer, 0, this.count);
        this.count = 0;
        this.dispatcher.log(this.level, str);
    }

    private void ensureCapacity(int i) {
        // Capacity doubles until the pending bytes fit, so a full 80-byte buffer that needs one
        // more byte grows to 160.
        while (this.count + i > this.buffer.length) {
            byte[] bArr = new byte[this.buffer.length << 1];
            System.arraycopy(this.buffer, 0, bArr, 0, this.count);
            this.buffer = bArr;
        }
    }
}
