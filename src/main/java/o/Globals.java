package o;

/** Number parsing over ASCII bytes, for the mail protocol readers (JavaMail's ASCIIUtility). */
public final class Globals {
    public static final Globals intParser = new Globals();
    /** The name patterns o.NamePatternFilter reads. */
    public static final Patterns patterns = new Patterns();

    private Globals() {
    }

    /** The int written in ASCII digits in bytes[start, end) in the given radix. */
    public int parseInt(byte[] bytes, int start, int end, int radix) throws NumberFormatException {
        if (bytes == null) {
            throw new NumberFormatException("null");
        }
        int result = 0;
        boolean negative = false;
        int i = start;
        int limit;
        if (end > start) {
            if (bytes[i] == '-') {
                negative = true;
                limit = Integer.MIN_VALUE;
                i++;
            } else {
                limit = -Integer.MAX_VALUE;
            }
            int multmin = limit / radix;
            if (i < end) {
                int digit = Character.digit((char) bytes[i++], radix);
                if (digit < 0) {
                    throw new NumberFormatException("illegal number: " + new java.lang.String(bytes, start, end - start));
                }
                result = -digit;
            }
            while (i < end) {
                int digit = Character.digit((char) bytes[i++], radix);
                if (digit < 0 || result < multmin) {
                    throw new NumberFormatException("illegal number");
                }
                result *= radix;
                if (result < limit + digit) {
                    throw new NumberFormatException("illegal number");
                }
                result -= digit;
            }
        } else {
            throw new NumberFormatException("illegal number");
        }
        if (negative) {
            if (i > start + 1) {
                return result;
            }
            throw new NumberFormatException("illegal number");
        }
        return -result;
    }

    /** File name patterns. The first commit does not hold the pattern's text: it stays empty (it matches no file name). */
    public static final class Patterns {
        public final java.util.regex.Pattern fileNamePattern = java.util.regex.Pattern.compile("");
    }
}
