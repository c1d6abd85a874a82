/*
 * Decodes quoted-printable text as it is read. "=" followed by two hex digits becomes one byte,
 * "=" before a line end is a soft break and is removed, and spaces are dropped when they end a
 * line or the input. The source is wrapped in a two-byte PushbackInputStream, so read can look
 * ahead and push back bytes it doesn't use. Both skip and the bulk read go through the single-byte
 * read, so they see the same decoded bytes.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class QpDecoderStream extends FilterInputStream {
    protected byte[] buffer = new byte[2];
    /**
     * Counts spaces already taken from the source while looking ahead but still owed to the
     * caller; read hands them out one per call before it reads anything new.
     */
    private int pendingSpaces = 0;

    public QpDecoderStream(InputStream inputStream) {
        super(new PushbackInputStream(inputStream, 2));
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.in.available();
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public long skip(long j) throws IOException {
        long j2 = 0;
        while (j > 0 && read() >= 0) {
            j2++;
            j--;
        }
        return j2;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        int i = this.pendingSpaces;
        if (i > 0) {
            this.pendingSpaces = i - 1;
            return 32;
        }
        int read = this.in.read();
        // For the input "a  b", the loop counts one extra space, meets b, pushes b back and
        // returns 32. The next call returns the owed space, and the call after that returns b.
        if (read == 32) {
            while (true) {
                read = this.in.read();
                if (read != 32) {
                    break;
                }
                this.pendingSpaces++;
            }
            // Spaces right before a line end or the end of input are dropped
            if (read == 13 || read == 10 || read == -1) {
                this.pendingSpaces = 0;
                return read;
            } else {
                ((PushbackInputStream) this.in).unread(read);
            }
        } else if (read != 61) {
            return read;
        } else {
            // A soft break may end with LF, CR LF or a lone CR. After a lone CR, the byte that
            // follows is pushed back.
            int read2 = this.in.read();
            if (read2 == 10) {
                return read();
            }
            if (read2 == 13) {
                int read3 = this.in.read();
                if (read3 != 10) {
                    ((PushbackInputStream) this.in).unread(read3);
                }
                return read();
            } else if (read2 == -1) {
                return -1;
            } else {
                byte[] bArr = this.buffer;
                bArr[0] = (byte) read2;
                bArr[1] = (byte) this.in.read();
                try {
                    // Parses the two bytes as base-16 digits, so "=3D" yields 61. If the parse
                    // fails, both bytes are pushed back and the "=" itself is returned.
                    return peekAvailableContext.addContentView.RemoteActionCompatParcelizer(this.buffer, 0, 2, 16);
                } catch (NumberFormatException unused) {
                    ((PushbackInputStream) this.in).unread(this.buffer);
                    return read;
                }
            }
        }
        return 32;
    }

    @Override // java.io.InputStream, java.io.FilterInputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (i3 < i2) {
            int read = read();
            if (read != -1) {
                bArr[i + i3] = (byte) read;
                i3++;
            } else if (i3 != 0) {
                return i3;
            } else {
                return -1;
            }
        }
        return i3;
    }
}
