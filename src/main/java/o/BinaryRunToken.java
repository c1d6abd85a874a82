/*
 * Writes a run of raw bytes, taken from the shared data array at a stored offset and length, as
 * one link in an encoding token chain. Each length header is a 5-bit marker of 31 followed by a
 * length field.
 */
package o;

final class BinaryRunToken extends EncodingToken {
    private final short start;

    private final short length;


    BinaryRunToken(EncodingToken previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void appendTo(BitBuffer buffer, byte[] data) {
        for (int i = 0; i < this.length; i++) {
            // Length header before the first byte, and again at byte 31 for runs of up to 62 bytes.
            if (i == 0 || (i == 31 && this.length <= 62)) {
                buffer.write(31, 5);
                // Example: length 40 writes 31 then 31 before byte 0, and 31 then 9 before byte
                // 31; length 70 writes 31 then 39 in 16 bits, once.
                if (this.length > 62) {
                    buffer.write(this.length - 31, 16);
                } else if (i == 0) {
                    buffer.write(Math.min((int) this.length, 31), 5);
                } else {
                    buffer.write(this.length - 31, 5);
                }
            }
            buffer.write(data[this.start + i], 8);
        }
    }

    @Override
    public final java.lang.String toString() {
        return "<" + this.start + "::" + ((this.start + this.length) - 1) + '>';
    }
}
