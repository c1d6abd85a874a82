package o;

/**
 * The base of an expanded GS1 DataBar field decoder (ZXing's AbstractExpandedDecoder shape, as
 * o.GtinEncoder extends it): the information bits and the field parser reading them.
 */
abstract class BaseFieldDecoder {
    private final FieldParser parser;

    BaseFieldDecoder(BitBuffer bits) {
        this.parser = new FieldParser(bits);
    }

    final FieldParser parser() {
        return parser;
    }

    /** Reads the decoder's information bits (ZXing's GeneralAppIdDecoder side). */
    static final class FieldParser {
        final BitBuffer bits;

        FieldParser(BitBuffer bits) {
            this.bits = bits;
        }
    }
}
