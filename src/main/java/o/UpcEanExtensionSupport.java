package o;

/**
 * Reads the UPC/EAN extension after a code's end guard (ZXing's UPCEANExtensionSupport): its start
 * guard, then its two digits (o.TwoDigitExtensionDecoder).
 */
final class UpcEanExtensionSupport {
    private static final int[] EXTENSION_START_PATTERN = {1, 1, 2};

    private final TwoDigitExtensionDecoder twoDigits = new TwoDigitExtensionDecoder();

    DecodeResult RemoteActionCompatParcelizer(int rowNumber, scanner.BitArray row, int rowOffset) throws NoMatchException {
        int[] extensionStartRange = UpcEanReader.findPattern(row, rowOffset, false, EXTENSION_START_PATTERN);
        return twoDigits.decode(rowNumber, row, extensionStartRange);
    }
}
