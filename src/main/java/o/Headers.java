package o;

/** An HTTP message's headers: names and values alternating in one array (OkHttp's Headers). */
public final class Headers {
    public final java.lang.String[] namesAndValues;

    public Headers(java.lang.String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The last value of the named header (names match case-insensitively), or null. */
    public static java.lang.String get(java.lang.String[] namesAndValues, java.lang.String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}
