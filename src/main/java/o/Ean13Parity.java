package o;

/** EAN-13's first digit, told by the parities (bit set: G) of the next six digits (ZXing's EAN13Reader.FIRST_DIGIT_ENCODINGS). */
public final class Ean13Parity {
    public static final int[] ENCODINGS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    private Ean13Parity() {
    }
}
