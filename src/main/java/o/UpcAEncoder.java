/*
 * Barcode writer that accepts only UPC_A and passes the contents to an EAN-13 writer with the same
 * size and hints. Any other format raises IllegalArgumentException naming that format.
 */
package o;

import java.util.Map;

public final class UpcAEncoder implements BarcodeWriter
{
    private final Ean13Writer delegate;
    
    public UpcAEncoder() {
        this.delegate = new Ean13Writer();
    }
    
    @Override
    public final scanner.BitMatrix encode(final java.lang.String contents, final CodeFormat format, final int width, final int height, final Map<com.google.zxing.EncodeHintType, ?> hints) {
        // For example, 12345678901 becomes 012345678901 before encoding.
        if (format == CodeFormat.UPC_A) {
            // UPC-A is encoded as EAN-13 with a leading zero.
            return this.delegate.encode("0".concat(java.lang.String.valueOf(contents)), CodeFormat.EAN_13, width, height, hints);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(java.lang.String.valueOf(format)));
    }
}
