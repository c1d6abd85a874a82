package o;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * A printer code page of o.PinPadUiConfig whose table is taken from the charset that the platform serves
 * for it; a byte that charset does not decode is left out. Where no charset is named or served, the page
 * holds ASCII only, so its other characters encode as '?'.
 */
abstract class ServedCodePage extends SingleByteCharset {
    ServedCodePage(String name, String served) {
        super(name, new String[0]);
        charTable = new char[256];
        CharsetDecoder decoder = decoderOf(served);
        for (int i = 0; i < 256; i++) {
            if (decoder == null) {
                charTable[i] = i < 128 ? (char) i : 0;
                continue;
            }
            try {
                CharBuffer out = decoder.reset().decode(ByteBuffer.wrap(new byte[]{(byte) i}));
                charTable[i] = out.length() == 1 ? out.get(0) : 0;
            } catch (CharacterCodingException e) {
                charTable[i] = 0;
            }
        }
    }

    private static CharsetDecoder decoderOf(String served) {
        if (served == null || !Charset.isSupported(served)) {
            return null;
        }
        return Charset.forName(served).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
    }
}
