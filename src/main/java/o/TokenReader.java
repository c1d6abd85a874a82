package o;

import com.sun.mail.iap.ParsingException;

/**
 * Reads the tokens of an IMAP reply, one after the other.
 */
public interface TokenReader {
    void skipWhitespace();

    char next();

    String readName() throws ParsingException;

    int readIndex() throws ParsingException;

    void skip(int count);

    BodySlice readSlice() throws ParsingException;
}
