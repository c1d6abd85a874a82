package o;

/**
 * The base of an expanded GS1 DataBar field decoder (ZXing's AbstractExpandedDecoder shape, as
 * o.GtinEncoder extends it): the information bits, the field parser reading them, and the text
 * they give.
 */
public abstract class BaseFieldDecoder {
    private final FieldParser parser;

    BaseFieldDecoder(BitBuffer bits) {
        this.parser = new FieldParser(bits);
    }

    public final FieldParser parser() {
        return parser;
    }

    /** The element string the information bits hold, e.g. "(01)90012345678908(3103)001750"; each decoder reads its own layout. */
    public abstract java.lang.String parse() throws com.google.zxing.FormatException, com.google.zxing.NotFoundException;

    /** Reads the decoder's information bits (ZXing's GeneralAppIdDecoder side). */
    public static final class FieldParser {
        /** The header that makes ZXing's expanded decoder factory pick its general-purpose decoder (2 bits of method "00" after the linkage bit, then 2 more). */
        private static final int GENERAL_PURPOSE_HEADER_SIZE = 5;

        public final BitBuffer bits;

        FieldParser(BitBuffer bits) {
            this.bits = bits;
        }

        /** The value of the count bits from position on. */
        public int extractNumber(int position, int count) {
            return BitFields.readValue(bits, position, count);
        }

        /**
         * Appends the general-purpose field that starts at position (its AIs and values) to buff and
         * returns the whole text: the bits from there on go to ZXing's own general-purpose decoder.
         */
        public java.lang.String decodeRemaining(StringBuilder buff, int position)
                throws com.google.zxing.FormatException, com.google.zxing.NotFoundException {
            int remaining = Math.max(0, bits.getSize() - position);
            com.google.zxing.common.BitArray information = new com.google.zxing.common.BitArray(GENERAL_PURPOSE_HEADER_SIZE + remaining);
            for (int i = 0; i < remaining; i++) {
                if (bits.get(position + i)) {
                    information.set(GENERAL_PURPOSE_HEADER_SIZE + i);
                }
            }
            return buff.append(com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder
                    .createDecoder(information).parseInformation()).toString();
        }
    }
}
