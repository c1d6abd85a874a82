/*
 * Splits a string into tokens, one per nextToken call, keeping the position, the last token's type
 * and its text in fields. Outside quoted mode it returns runs of token characters as type 2, each
 * of '/', ';' and '=' as its own char code, and any other single character as type 0. End of input
 * gives type 5 with a null value. When the package-visible inQuotes flag is true, text up to the
 * next ';' becomes one type-2 value with backslash escapes removed, and describe turns a type code
 * into a readable label.
 */
package o;

public final class Tokenizer {
    private String input;
    private int length;
    String value;
    /**
     * Only ';' ends a quoted value, and nothing in this class changes it.
     */
    private char separator = ';';
    boolean inQuotes = false;
    private int pos = 0;
    /**
     * Starts at 1, which describe labels "start", before any token is read.
     */
    private int type = 1;

    public Tokenizer(String str) {
        this.input = str;
        this.length = str.length();
        this.value = "";
    }

    public final int nextToken() {
        if (this.pos >= this.length) {
            this.type = 5;
            this.value = null;
            return this.type;
        }
        // Leading whitespace is skipped in both modes, so no token begins with a space.
        while (true) {
            int i = this.pos;
            if (i >= this.length || !Character.isWhitespace(this.input.charAt(i))) {
                break;
            }
            this.pos++;
        }
        int start = this.pos;
        if (start >= this.length) {
            this.type = 5;
            this.value = null;
        } else {
            char charAt = this.input.charAt(start);
            if (!this.inQuotes) {
                if (isTokenChar(charAt)) {
                    int tokenStart = this.pos;
                    while (true) {
                        int index = this.pos;
                        if (index >= this.length || !isTokenChar(this.input.charAt(index))) {
                            break;
                        }
                        this.pos++;
                    }
                    this.type = 2;
                    this.value = this.input.substring(tokenStart, this.pos);
                } else if (charAt == '/' || charAt == ';' || charAt == '=') {
                    this.type = charAt;
                    this.value = Character.valueOf(charAt).toString();
                    this.pos++;
                } else {
                    this.type = 0;
                    this.value = Character.valueOf(charAt).toString();
                    this.pos++;
                }
            } else if (charAt != ';' && charAt != '=') {
                int valueStart = this.pos;
                boolean found = false;
                while (true) {
                    int index = this.pos;
                    if (index >= this.length || found) {
                        break;
                    }
                    // The separator is not consumed here, so the next call returns it as its own
                    // token.
                    if (this.input.charAt(index) == this.separator) {
                        found = true;
                    } else {
                        this.pos++;
                    }
                }
                this.type = 2;
                String raw = this.input.substring(valueStart, this.pos);
                int length = raw.length();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.ensureCapacity(length);
                // a backslash keeps the following character literally
                for (int i = 0; i < length; i++) {
                    char c = raw.charAt(i);
                    if (c != '\\') {
                        stringBuffer.append(c);
                    } else if (i < length - 1) {
                        i++;
                        stringBuffer.append(raw.charAt(i));
                    } else {
                        stringBuffer.append(c);
                    }
                }
                this.value = stringBuffer.toString();
            } else {
                this.type = charAt;
                this.value = Character.valueOf(charAt).toString();
                this.pos++;
            }
        }
        return this.type;
    }

    public static String describe(int i) {
        if (i != 0) {
            // Codes 47, 59 and 61 are the char values of '/', ';' and '=', and code 5, end of
            // input, maps to an empty string.
            return i != 1 ? i != 2 ? i != 5 ? i != 47 ? i != 59 ? i != 61 ? "really unknown" : "'='" : "';'" : "'/'" : "" : "string" : "start";
        }
        return "unknown";
    }

    /**
     * Token characters exclude the listed punctuation, control characters and whitespace, so
     * "text/plain" yields "text", '/', "plain".
     */
    private static boolean isTokenChar(char c) {
        return ((c == '\"' || c == '(' || c == ')' || c == ',' || c == '/' || c == ':' || c == ';' || c == '<' || c == '=' || c == '>' || c == '?' || c == '@' || c == '[' || c == '\\' || c == ']') ? false : true) && !Character.isISOControl(c) && !Character.isWhitespace(c);
    }
}
