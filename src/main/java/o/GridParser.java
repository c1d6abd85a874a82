/*
 * Reads the format and version fields from a square module grid and caches each result once found.
 * The constructor accepts only sizes of at least 21 that are one more than a multiple of 4. Every
 * read goes through readBit, which shifts an accumulator left and appends one module, swapping the
 * coordinates when mirrored is set. Unreadable fields raise FormatException, thrown without being
 * declared.
 */
package o;

final class GridParser {
    FormatInfo cachedDt;
    VersionInfo cachedExt;
    boolean mirrored;
    final scanner.BitMatrix source;

    GridParser(scanner.BitMatrix grid) {
        int dimension = grid.height;
        // Example: 21 and 25 pass, while 23 fails because 23 & 3 is 3.
        if (dimension < 21 || (dimension & 3) != 1) {
            throw rethrow(com.google.zxing.FormatException.getFormatInstance());
        }
        this.source = grid;
    }

    final FormatInfo readDt() {
        FormatInfo cached = this.cachedDt;
        if (cached != null) {
            return cached;
        }
        int i = 0;
        // The first copy is read around the top-left corner, at (0..5,8), (7,8), (8,8), (8,7) and
        // (8,5..0); index 6 is skipped on both axes.
        for (int i2 = 0; i2 < 6; i2++) {
            i = readBit(i2, 8, i);
        }
        int i3 = readBit(8, 7, readBit(8, 8, readBit(7, 8, i)));
        for (int i4 = 5; i4 >= 0; i4--) {
            i3 = readBit(8, i4, i3);
        }
        // The second copy takes seven bits from the far end of one axis, then eight from the far
        // end of the other.
        int i5 = this.source.height;
        int leftUp = 0;
        for (int i6 = i5 - 1; i6 >= i5 - 7; i6--) {
            leftUp = readBit(8, i6, leftUp);
        }
        for (int i7 = i5 - 8; i7 < i5; i7++) {
            leftUp = readBit(i7, 8, leftUp);
        }
        FormatInfo dt = FormatInfo.read(i3, leftUp);
        this.cachedDt = dt;
        if (dt == null) {
            throw rethrow(com.google.zxing.FormatException.getFormatInstance());
        }
        return dt;
    }

    final VersionInfo getExt() {
        VersionInfo cached = this.cachedExt;
        if (cached != null) {
            return cached;
        }
        int i = this.source.height;
        // Example: size 21 gives 1 and size 45 gives 7; up to 6 the size alone decides, without
        // reading any bits.
        int i2 = (i - 17) / 4;
        if (i2 <= 6) {
            return VersionInfo.forNumber(i2);
        }
        // The version bits form a 6 by 3 block: coordinates size-11 to size-9 on one axis and 5
        // down to 0 on the other, 18 bits in all.
        int i3 = i - 11;
        int i4 = 0;
        for (int i5 = 5; i5 >= 0; i5--) {
            for (int i6 = i - 9; i6 >= i3; i6--) {
                i4 = readBit(i6, i5, i4);
            }
        }
        VersionInfo version = VersionInfo.read(i4);
        // A decoded version is accepted only if 4 × number + 17 equals the size; for size 45 that
        // needs number 7.
        if (version != null && (version.number << 2) + 17 == i) {
            this.cachedExt = version;
            return version;
        }
        // Fall back to the second copy of the version bits.
        int i8 = 0;
        for (int i7 = 5; i7 >= 0; i7--) {
            for (int i9 = i - 9; i9 >= i3; i9--) {
                i8 = readBit(i7, i9, i8);
            }
        }
        VersionInfo otherVersion = VersionInfo.read(i8);
        if (otherVersion != null && (otherVersion.number << 2) + 17 == i) {
            this.cachedExt = otherVersion;
            return otherVersion;
        }
        throw rethrow(com.google.zxing.FormatException.getFormatInstance());
    }

    private int readBit(int i, int i2, int i3) {
        // Example: reading set, clear, then set, starting from 0, yields binary 101.
        return (this.mirrored ? this.source.get(i2, i) : this.source.get(i, i2)) ? (i3 << 1) | 1 : i3 << 1;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
