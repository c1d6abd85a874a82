package o;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

/**
 * A single-byte code page (see LEDInterface, CP862): byte b stands for charTable[b]; a character
 * that the table lacks cannot be encoded.
 */
public abstract class CharsetBase extends Charset {
  protected char[] charTable;

  protected CharsetBase(String name, String[] aliases) {
    super(name, aliases);
  }

  @Override
  public boolean contains(Charset cs) {
    return cs.equals(this);
  }

  @Override
  public CharsetDecoder newDecoder() {
    return new CharsetDecoder(this, 1f, 1f) {
      @Override
      protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        while (in.hasRemaining()) {
          if (!out.hasRemaining()) {
            return CoderResult.OVERFLOW;
          }
          out.put(charTable[in.get() & 0xFF]);
        }
        return CoderResult.UNDERFLOW;
      }
    };
  }

  @Override
  public CharsetEncoder newEncoder() {
    final Map<Character, Byte> bytes = new HashMap<>();
    for (int i = charTable.length - 1; i >= 0; i--) {
      if (i == 0 || charTable[i] != 0) {
        bytes.put(charTable[i], (byte) i);
      }
    }
    return new CharsetEncoder(this, 1f, 1f) {
      @Override
      protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        while (in.hasRemaining()) {
          char c = in.get(in.position());
          Byte b = bytes.get(c);
          if (b == null) {
            return CoderResult.unmappableForLength(1);
          }
          if (!out.hasRemaining()) {
            return CoderResult.OVERFLOW;
          }
          in.get();
          out.put(b);
        }
        return CoderResult.UNDERFLOW;
      }
    };
  }
}
