package o;

/** Header value helpers (OkHttp's HttpHeaders). */
public final class HttpHeaders {
    private HttpHeaders() {
    }

    /** The value as seconds: capped at Integer.MAX_VALUE, negative as 0, not a number as defaultValue. */
    public static int parseSeconds(java.lang.String value, int defaultValue) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (seconds < 0) {
                return 0;
            }
            return (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The index of the first character at or after pos that is in characters, or the input's length. */
    static int skipUntil(java.lang.String input, int pos, java.lang.String characters) {
        for (; pos < input.length(); pos++) {
            if (characters.indexOf(input.charAt(pos)) != -1) {
                break;
            }
        }
        return pos;
    }

    /** The index of the first character at or after pos that is not a space or tab. */
    static int skipWhitespace(java.lang.String input, int pos) {
        for (; pos < input.length(); pos++) {
            char c = input.charAt(pos);
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        return pos;
    }
}
