/*
 * Emits a fixed bit pattern as one token-chain link: appendTo writes the stored value in the
 * stored bit count and ignores the data array.
 */
package o;

final class BitsToken extends EncodingToken {

    private final short value;

    private final short bits;

    BitsToken(EncodingToken previous, int value, int bits) {
        super(previous);
        this.value = (short) value;
        this.bits = (short) bits;
    }

    @Override
    final void appendTo(BitBuffer buffer, byte[] data) {
        buffer.write(this.value, this.bits);
    }

    @Override
    public final java.lang.String toString() {
        int binary = 1 << this.bits;
        // The extra top bit keeps leading zeros and substring drops it, so value 5 in 4 bits
        // prints <0101>.
        StringBuilder append = new StringBuilder("<").append(Integer.toBinaryString((this.value & (binary - 1)) | binary | (1 << this.bits)).substring(1));
        return append.append('>').toString();
    }
}
