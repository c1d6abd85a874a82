/*
 * Defines a table-driven one-byte charset. Subclasses fill charTable, the decoder maps each byte
 * through it, and the encoder searches it for each char, leaving unknown chars to the encoder's
 * error action.
 */
package o;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * A printer code page: one byte stands for one char of a 256-entry table (charTable, indexed by the
 * unsigned byte). Encoding looks the char up in the same table; a char it lacks is unmappable.
 */
public abstract class SingleByteCharset extends Charset {
    /**
     * Must hold 256 entries before any coder runs; a shorter table makes high bytes fail with an
     * index error.
     */
    protected char[] charTable;

    protected SingleByteCharset(String canonicalName, String[] aliases) {
        super(canonicalName, aliases);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs == this;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new CharsetDecoder(this, 1f, 1f) {
            @Override
            protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
                while (in.hasRemaining()) {
                    if (!out.hasRemaining()) {
                        // Checked before reading, so no byte is consumed while the output is full.
                        return CoderResult.OVERFLOW;
                    }
                    // Masking makes the byte unsigned: byte -1 reads slot 255.
                    out.put(charTable[in.get() & 0xFF]);
                }
                return CoderResult.UNDERFLOW;
            }
        };
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new CharsetEncoder(this, 1f, 1f, new byte[] {'?'}) {
            @Override
            protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
                while (in.hasRemaining()) {
                    char c = in.get();
                    int b = indexOf(c);
                    if (b < 0) {
                        // The char is put back so the input stays on it; the caller's error action
                        // then replaces it with '?', skips it or reports it.
                        in.position(in.position() - 1);
                        return CoderResult.unmappableForLength(1);
                    }
                    if (!out.hasRemaining()) {
                        in.position(in.position() - 1);
                        return CoderResult.OVERFLOW;
                    }
                    out.put((byte) b);
                }
                return CoderResult.UNDERFLOW;
            }

            @Override
            public boolean isLegalReplacement(byte[] repl) {
                return true;
            }
        };
    }

    private int indexOf(char c) {
        for (int i = 0; i < charTable.length; i++) {
            // The first match wins. A NUL char maps only through slot 0, so slots left holding 0
            // never stand in for it.
            if (charTable[i] == c && (c != 0 || i == 0)) {
                return i;
            }
        }
        return -1;
    }
}
