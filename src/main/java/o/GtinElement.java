package o;

public final class GtinElement extends GtinDecoder
{

    public GtinElement(BitData bitdata)
    {
        super(bitdata);
    }

    @Override
    public final java.lang.String parse()
        throws ERoute, EScannerType
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("(01)");
        int i = stringbuilder.length();
        stringbuilder.append(getDecoder().extractNumber(4, 4));
        appendGtin(stringbuilder, 8, i);
        return getDecoder().decodeRemaining(stringbuilder, 48);
    }
}
