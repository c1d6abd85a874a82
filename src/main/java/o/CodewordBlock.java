package o;

/** One error-correction block of a QR symbol (ZXing's DataBlock): its data codewords first, then its correction codewords. */
final class CodewordBlock {
    final int dataCount;
    final byte[] codewords;

    CodewordBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }
}
