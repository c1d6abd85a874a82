package o;

/** The UPC/EAN symbology's module patterns and its mod-10 check digit (ZXing's UPCEANReader statics). */
public final class EanPatterns {
    public static final int[] GUARD_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /** The odd-parity (L) widths of the digits 0-9: the right half of EAN-13 and both halves of EAN-8. */
    public static final int[][] RIGHT_PATTERNS = {
        {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
        {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
    /** The L widths, then at digit+10 the even-parity (G) ones, each an L reversed. */
    public static final int[][] LEFT_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            int[] l = RIGHT_PATTERNS[i];
            LEFT_PATTERNS[i] = l;
            int[] g = new int[l.length];
            for (int j = 0; j < l.length; j++) {
                g[j] = l[l.length - 1 - j];
            }
            LEFT_PATTERNS[i + 10] = g;
        }
    }

    private EanPatterns() {
    }

    /** Whether the last digit is the check digit of the ones before it. */
    public static boolean checkChecksum(CharSequence s) throws ChecksumFailure {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return computeChecksum(s.subSequence(0, length - 1)) == check;
    }

    /** The mod-10 check digit: digits weighted 3 and 1 from the right end. */
    public static int computeChecksum(CharSequence s) throws ChecksumFailure {
        int sum = 0;
        for (int i = s.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw ChecksumFailure.getInstance();
            }
            sum += digit * weight;
        }
        return (10 - sum % 10) % 10;
    }
}
