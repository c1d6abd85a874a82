/*
 * Reads bit fields from a byte array most significant bit first, with bytePos as the current byte
 * and bitPos as how many of its leading bits are already consumed.
 */
package scanner;

public final class BitReader {
    public final byte[] data;
    public int bitPos;
    public int bytePos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int readBits(int numBits) {
        // Requests must be 1 to 32 bits and fit in the (data.length - bytePos) * 8 - bitPos bits
        // left.
        if (numBits <= 0 || numBits > 32 || numBits > ((this.data.length - this.bytePos) << 3) - this.bitPos) {
            throw new IllegalArgumentException(java.lang.String.valueOf(numBits));
        }
        int result = 0;
        // finish the partially read current byte first
        if (this.bitPos > 0) {
            int bitsLeft = 8 - this.bitPos;
            int toRead = Math.min(numBits, bitsLeft);
            // Takes the toRead bits right after the consumed ones; e.g. bitPos 3 and numBits 7
            // take five bits here and two from the next byte below.
            result = ((255 >> (8 - toRead)) << (bitsLeft - toRead) & this.data[this.bytePos]) >> (bitsLeft - toRead);
            numBits -= toRead;
            this.bitPos += toRead;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (this.data[this.bytePos] & 255);
                this.bytePos++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int bitsToNotRead = 8 - numBits;
                // Takes the top numBits bits of the next byte, leaving bitPos below 8.
                result = (result << numBits) | ((((255 >> bitsToNotRead) << bitsToNotRead) & this.data[this.bytePos]) >> bitsToNotRead);
                this.bitPos += numBits;
            }
        }
        return result;
    }
}
