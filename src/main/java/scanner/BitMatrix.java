package scanner;

/** A two-dimensional array of bits, each row rowSize ints of 32 bits, bit x of row y set when black (ZXing's BitMatrix). */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    /** Sets every bit of the rectangle of that size whose top left is (left, top). */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0 || height < 1 || width < 1 || top + height > this.height || left + width > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < top + height; y++) {
            int offset = y * rowSize;
            for (int x = left; x < left + width; x++) {
                bits[offset + x / 32] |= 1 << (x & 0x1f);
            }
        }
    }

    /** Whether the bit at column x of row y is set. */
    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 0x1f)) & 1) != 0;
    }
}
