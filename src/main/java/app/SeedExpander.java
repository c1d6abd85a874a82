package app;

public final class SeedExpander {
    // Packs both ints into the first word and derives the others by a multiplicative recurrence.
    static long[] expand(int i, int i2) {
        long[] jArr = new long[4];
        // The mask stops sign extension of i2: i=1, i2=2 gives 0x0000000100000002.
        jArr[0] = (((long) i) << 32) | (((long) i2) & 4294967295L);
        for (int i3 = 1; i3 < 4; i3++) {
            jArr[i3] = (jArr[i3 - 1] ^ (jArr[i3 - 1] >> 30)) * 1812433253 + ((long) i3);
        }
        return jArr;
    }
}
