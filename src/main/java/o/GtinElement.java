/*
 * Decodes a bit buffer into a string that starts with the "(01)" identifier. A number and digits
 * follow, and the inherited parser decodes the rest of the data.
 */
package o;

public final class GtinElement extends GtinEncoder
{

    public GtinElement(BitBuffer bitdata)
    {
        super(bitdata);
    }

    @Override
    public final java.lang.String parse()
        throws com.google.zxing.FormatException, com.google.zxing.NotFoundException
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("(01)");
        // i marks where the digits begin, just after "(01)", so appendDigits knows where its part
        // of the builder starts.
        int i = stringbuilder.length();
        stringbuilder.append(parser().extractNumber(4, 4));
        appendDigits(stringbuilder, 8, i);
        return parser().decodeRemaining(stringbuilder, 48);
    }
}
