package o;

import com.sun.mail.iap.ParsingException;

/**
 * A resolved BODY part.
 */
public class BodyParser implements Parsing.Listener {

    static final char[] EMPTY = {};

    /**
     * The name of the body part.
     */
    final java.lang.String name;

    /**
     * The number read between '<' and the following character, or -1 if absent.
     */
    public final int index;

    /**
     * Slice of the body part.
     */
    public final BodySlice slice;


    /**
     * Creates a BODY part from a token reader that points to the section start.
     *
     * @param reader The reader to read from.
     * @throws ParsingException If parsing fails somehow.
     */
    public BodyParser(TokenReader reader) throws ParsingException {
        reader.skipWhitespace();

        if (reader.next() != '[')
            throw new ParsingException("BODY parse error: missing ``['' at section start");

        name = reader.readName();

        if (reader.next() != ']')
            throw new ParsingException("BODY parse error: missing ``]'' at section end");

        // Optional <index> after the section

        if (reader.next() == '<') {
            index = reader.readIndex();
            reader.skip(1); // skip the character after the index
        } else {
            index = -1;
        }

        slice = reader.readSlice();
    }
}
