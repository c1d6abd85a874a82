/*
 * A width-by-height bit image stored row by row in a BitSet, where a set bit means black.
 */
package o;

import java.util.BitSet;

/** A two-dimensional image of bits: true is black. */
public final class BitImage {
    public final int width;
    public final int height;
    private final BitSet bits;

    public BitImage(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new BitSet(width * height);
    }

    public boolean get(int x, int y) {
        // Bits are kept row-major: for width 10, pixel (3, 2) is bit 2*10+3 = 23.
        return bits.get(y * width + x);
    }
}
