/*
 * Decodes a Q-encoded stream byte by byte: '_' yields a space, '=' plus two hex digits yields
 * their value, and anything else passes through unchanged.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class QuotedPrintableInputStream extends DecodingInputStream {

    public QuotedPrintableInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final int read() throws IOException {
        int datum = in.read();
        if (datum == '_') return ' ';
        if (datum == '=') {
            hexBuffer[0] = (byte) in.read();
            hexBuffer[1] = (byte) in.read();
            try {
                // Parses the two buffered characters in base 16, so '=4A' returns 74.
                datum = Utils.Common.parse(hexBuffer, 0, 2, 16);
            } catch (NumberFormatException e) {
                throw new DecodingException(("QDecoder: Error in QP stream " + e.getMessage()));
            }
        }
        return datum;
    }
}
