package o;

/**
 * Matches two characters, optionally ignoring case.
 */
public final class CaseInsensitiveMatcher extends BaseHolder {

    /**
     * Compares two characters and returns {@code true} if they are equal when
     * their case is ignored according to a provided parameter.
     *
     * @param char1     the character to compare.
     * @param char2     the other character to compare.
     * @param ignore    {@code true} if case should be ignored.
     * @return boolean  {@code true} if the characters are equal.
     */
    public static final boolean charsMatch(char char1, char char2, boolean ignore) {
        // Identical characters match even when case is not being ignored.
        if (char1 == char2) {
            return true;
        }
        if (!ignore) {
            return false;
        }
        // Both the upper-case and lower-case forms are compared, because some characters only
        // match through one of the two mappings.
        char c = Character.toUpperCase(char1);
        char c2 = Character.toUpperCase(char2);
        return c == c2 || Character.toLowerCase(c) == Character.toLowerCase(c2);
    }
}
