/*
 * Puts separator before every group-th character except the first: "0523" with "/" and 2 gives
 * "05/23", and "12345" gives "12/34/5".
 */
package o;

/** Inserts a separator into text after every group of characters ("0523" -> "05/23"). */
public final class SeparatorFormatter {
    public static final SeparatorFormatter INSTANCE = new SeparatorFormatter();

    private SeparatorFormatter() {
    }

    public java.lang.String insertSeparator(java.lang.String separator, java.lang.String text, int group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // The i > 0 test keeps a separator off the front; a group of 0 throws
            // ArithmeticException.
            if (i > 0 && i % group == 0) {
                out.append(separator);
            }
            out.append(text.charAt(i));
        }
        return out.toString();
    }
}
