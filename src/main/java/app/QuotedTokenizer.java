/*
 * Splits a string into tokens, left to right. A token is a single '=', a run of characters up to
 * whitespace or '=', or a double-quoted section with backslash escapes. nextToken first returns
 * entries from pushedTokens, most recent first, and only then scans the source. Scanning moves
 * position forward only. hasMoreTokens also skips whitespace, which nextToken would skip anyway.
 */
package app;

import java.util.NoSuchElementException;
import java.util.Vector;

final class QuotedTokenizer {
    /**
     * This works as a stack: the last element added is the first one returned.
     */
    private Vector pushedTokens = new Vector();
    /**
     * Index of the next unread character. It may end one past length after a trailing backslash.
     */
    private int position = 0;
    private java.lang.String source;
    private int length;

    public QuotedTokenizer(java.lang.String str) {
        this.source = str;
        this.length = str.length();
    }

    private void skipWhitespace() {
        while (this.position < this.length && Character.isWhitespace(this.source.charAt(this.position))) {
            this.position++;
        }
    }

    public final boolean hasMoreTokens() {
        if (this.pushedTokens.size() > 0) {
            return true;
        }
        skipWhitespace();
        return this.position < this.length;
    }

    public final java.lang.String nextToken() {
        int size = this.pushedTokens.size();
        if (size > 0) {
            java.lang.String str = (java.lang.String) this.pushedTokens.elementAt(size - 1);
            this.pushedTokens.removeElementAt(size - 1);
            return str;
        }
        skipWhitespace();
        int start = this.position;
        if (start >= this.length) {
            throw new NoSuchElementException();
        }
        char first = this.source.charAt(start);
        if (first != '\"') {
            // '=' is always a token on its own, so "a=b" yields "a", "=", "b".
            if ("=".indexOf(first) >= 0) {
                this.position++;
            } else {
                // A word stops only at whitespace, '=', or the end of the string, so a quote
                // inside it stays in the token: ab"c is one token.
                while (this.position < this.length && "=".indexOf(this.source.charAt(this.position)) < 0 && !Character.isWhitespace(this.source.charAt(this.position))) {
                    this.position++;
                }
            }
            return this.source.substring(start, this.position);
        }
        // Moves past the opening quote.
        this.position++;
        boolean hasEscapes = false;
        while (this.position < this.length) {
            char current = this.source.charAt(this.position);
            this.position++;
            if (current == '\\') {
                // Skipping the character after a backslash keeps an escaped quote from closing the
                // token. If the backslash is last, position goes past length and the loop ends.
                this.position++;
                hasEscapes = true;
            } else if (current == '\"') {
                if (hasEscapes) {
                    // Drop each escaping backslash inside the quotes and keep the character after it
                    StringBuffer stringBuffer = new StringBuffer();
                    // The loop covers only the text between the quotes. For example, "a\"b" yields
                    // a"b.
                    for (int j = start + 1; j < this.position - 1; j++) {
                        char c = this.source.charAt(j);
                        if (c == '\\') {
                            j++;
                            c = this.source.charAt(j);
                        }
                        stringBuffer.append(c);
                    }
                    return stringBuffer.toString();
                }
                // With no escapes, the text is returned without its quotes: "x y" gives x y.
                return this.source.substring(start + 1, this.position - 1);
            }
        }
        // Unterminated quote: return the raw text including the opening quote
        return this.source.substring(start, this.length);
    }
}
