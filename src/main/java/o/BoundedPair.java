/*
 * Decoded object holding two small values. The constructor throws FormatException for any value
 * out of range, so every built instance holds valid ones.
 */
package o;

import com.google.zxing.FormatException;

final class BoundedPair extends DecodedObject {
    final int first;
    final int second;

    BoundedPair(int i, int i2, int i3) throws FormatException {
        super(i);
        // Both values must lie within 0..10
        if (i2 < 0 || i2 > 10 || i3 < 0 || i3 > 10) {
            throw FormatException.getFormatInstance();
        }
        this.first = i2;
        this.second = i3;
    }
}
