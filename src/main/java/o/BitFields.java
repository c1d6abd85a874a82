package o;

/** Numeric fields in a bit array, most significant bit first. */
final class BitFields {
    private BitFields() {
    }

    /** The value of the bitCount bits from position on; e.g. bits 1,0,1 read as 5. */
    static int readValue(BitBuffer bits, int position, int bitCount) {
        int value = 0;
        for (int i = 0; i < bitCount; i++) {
            if (bits.get(position + i)) {
                value |= 1 << (bitCount - i - 1);
            }
        }
        return value;
    }
}
