package o;

/**
 * A QR symbol's format information (ZXing's FormatInformation): the error correction level and
 * the data mask, read from a 15-bit BCH(15,5) code word masked with 0x5412.
 */
final class FormatInfo {
    private static final int FORMAT_INFO_MASK_QR = 0x5412;
    /** x^10 + x^8 + x^5 + x^4 + x^2 + x + 1 */
    private static final int GENERATOR = 0x537;

    /** The error correction level (its two bits: L 01, M 00, Q 11, H 10). */
    final com.google.zxing.qrcode.decoder.ErrorCorrectionLevel errorLevel;
    final byte dataMask;

    private FormatInfo(int formatInfo) {
        this.errorLevel = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.forBits((formatInfo >> 3) & 0x03);
        this.dataMask = (byte) (formatInfo & 0x07);
    }

    /** The masked code word of five data bits. */
    private static int codeWord(int data) {
        int remainder = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if (((remainder >> bit) & 1) != 0) {
                remainder ^= GENERATOR << (bit - 10);
            }
        }
        return ((data << 10) | remainder) ^ FORMAT_INFO_MASK_QR;
    }

    /** The format of the two copies read from a symbol, or null when neither is within 3 bits of a code word. */
    static FormatInfo read(int maskedFormatInfo1, int maskedFormatInfo2) {
        FormatInfo formatInfo = decode(maskedFormatInfo1, maskedFormatInfo2);
        if (formatInfo != null) {
            return formatInfo;
        }
        // Some symbols leave the format bits unmasked: mask them and try again.
        return decode(maskedFormatInfo1 ^ FORMAT_INFO_MASK_QR, maskedFormatInfo2 ^ FORMAT_INFO_MASK_QR);
    }

    private static FormatInfo decode(int maskedFormatInfo1, int maskedFormatInfo2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int data = 0; data < 32; data++) {
            int target = codeWord(data);
            if (target == maskedFormatInfo1 || target == maskedFormatInfo2) {
                return new FormatInfo(data);
            }
            int difference = Integer.bitCount(maskedFormatInfo1 ^ target);
            if (difference < bestDifference) {
                bestFormatInfo = data;
                bestDifference = difference;
            }
            if (maskedFormatInfo1 != maskedFormatInfo2) {
                difference = Integer.bitCount(maskedFormatInfo2 ^ target);
                if (difference < bestDifference) {
                    bestFormatInfo = data;
                    bestDifference = difference;
                }
            }
        }
        return bestDifference <= 3 ? new FormatInfo(bestFormatInfo) : null;
    }
}
