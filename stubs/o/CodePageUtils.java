package o;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the printer SDK's code-page helpers: the ESC t command for a code page, and the
 * name a printer gives for its code page.
 */
public final class CodePageUtils {
    private CodePageUtils() {
    }

    /** ESC t n, or only n when the escape is not wanted; n is 0 for an unset code page. */
    public static byte[] transform(int codePage, boolean withEscape) {
        byte n = (byte) Math.max(codePage, 0);
        return withEscape ? new byte[] {0x1b, 0x74, n} : new byte[] {0x74, n};
    }

    /** The name in the reply, up to its first zero byte. */
    public static String toCodePageName(byte[] reply) {
        int end = 0;
        while (end < reply.length && reply[end] != 0) {
            end++;
        }
        return new String(reply, 0, end, StandardCharsets.US_ASCII);
    }
}
