/*
 * Reorders a char array by a bit mask. Chars whose mask bit equals the given bit fill slots 0-3,
 * and the others fill from slot 4 upward.
 */
package o;

public final class CharPermuter {
    public static int flag;
    public static int sequence;
    public static final Object lock = new Object();

    public static char[] permute(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int leftIdx = 0;
        int rightIdx = 4;

        for (int i = 0; i < chars.length; i++) {
            // The && binds tighter than ||, so once the right side is full every char goes left.
            // For example, mask 0b1010, bit 1 and "abcdef" give "bdefac".
            if (((mask >>> i) & 1L) == bit && leftIdx < 4 || rightIdx >= chars.length) {
                result[leftIdx++] = chars[i];
            } else {
                result[rightIdx++] = chars[i];
            }
        }

        return result;
    }
}
