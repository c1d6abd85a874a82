/*
 * Reads lines byte by byte from the wrapped stream, treating LF, CR, CRLF or CR CR LF as one line
 * end, and turns each line's bytes into a String. One byte buffer is reused and grown across
 * calls. When a CR is not followed by LF, the look-ahead bytes go back to the stream through
 * mark/reset. Where marking is unsupported, a PushbackInputStream is swapped in instead, and all
 * later reads go through it.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class LineReader extends FilterInputStream {
    /**
     * Read once at class load. With utf8 false, it makes lines try strict UTF-8 decoding before
     * the byte-per-char fallback.
     */
    private static boolean allowUtf8 = PropertySupport.SystemProps.getBoolean("mail.mime.allowutf8", false);
    private static int MAX_GROWTH = 1048576;
    private byte[] buffer = null;
    private CharsetDecoder decoder;
    private boolean utf8;

    public LineReader(InputStream in) {
        this(in, false);
    }

    public LineReader(InputStream in, boolean utf8) {
        super(in);
        this.utf8 = utf8;
        if (!utf8 && allowUtf8) {
            this.decoder = StandardCharsets.UTF_8.newDecoder();
            this.decoder.onMalformedInput(CodingErrorAction.REPORT);
            this.decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        }
    }

    public final String readLine() throws IOException {
        byte[] buf = this.buffer;
        if (buf == null) {
            buf = new byte[128];
            this.buffer = buf;
        }
        // l is the count of free slots in buf, and it turns negative exactly when the next byte
        // will not fit.
        int l = buf.length;
        int i = 0;
        int c;
        while (true) {
            c = this.in.read();
            if (c == -1 || c == 10) {
                break;
            }
            boolean secondCr = false;
            if (c == 13) {
                // CR ends the line; a following LF (optionally after a second CR) is consumed, anything else is pushed back
                if (this.in.markSupported()) {
                    this.in.mark(2);
                }
                secondCr = true;
                int next = this.in.read();
                if (next == 13) {
                    next = this.in.read();
                } else {
                    secondCr = false;
                }
                if (next != 10) {
                    if (this.in.markSupported()) {
                        this.in.reset();
                    } else {
                        if (!(this.in instanceof PushbackInputStream)) {
                            this.in = new PushbackInputStream(this.in, 2);
                        }
                        if (next != -1) {
                            ((PushbackInputStream) this.in).unread(next);
                        }
                        // This is unread last so the CR comes back first. For example, CR CR 'x'
                        // leaves CR 'x' in the stream, and the next call returns an empty line.
                        if (secondCr) {
                            ((PushbackInputStream) this.in).unread(13);
                        }
                    }
                }
                break;
            } else {
                l--;
                if (l >= 0) {
                    buf[i] = (byte) c;
                    i++;
                } else {
                    // The buffer doubles while below MAX_GROWTH, then grows by MAX_GROWTH each
                    // time. For example, at the 129th byte l hits -1, buf grows to 256 bytes, 128
                    // bytes are copied and l becomes 127.
                    if (buf.length < MAX_GROWTH) {
                        buf = new byte[(buf.length << 1)];
                    } else {
                        buf = new byte[(buf.length + MAX_GROWTH)];
                    }
                    l = (buf.length - i) - 1;
                    System.arraycopy(this.buffer, 0, buf, 0, i);
                    this.buffer = buf;
                    buf[i] = (byte) c;
                    i++;
                }
            }
        }
        // A last line with no terminator is still returned, and an empty line yields an empty
        // string.
        if (c == -1 && i == 0) {
            return null;
        }
        if (this.utf8) {
            return new String(buf, 0, i, StandardCharsets.UTF_8);
        }
        if (allowUtf8) {
            try {
                return this.decoder.decode(ByteBuffer.wrap(buf, 0, i)).toString();
            } catch (CharacterCodingException e) {
            }
        }
        // This deprecated constructor gives each byte the char of the same value, so bytes
        // 0x80-0xFF become Latin-1 characters. It is also the fallback when strict UTF-8 decoding
        // fails.
        return new String(buf, 0, 0, i);
    }
}
