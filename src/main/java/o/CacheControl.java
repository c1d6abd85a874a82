package o;

import java.util.Locale;

/**
 * The caching directives of a message's Cache-Control (and Pragma) headers, as far as the cache
 * strategy reads them: no-store, max-age, public, private.
 */
public final class CacheControl {
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final boolean isPublic;
    public final boolean isPrivate;

    private CacheControl(boolean noStore, int maxAgeSeconds, boolean isPublic, boolean isPrivate) {
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.isPublic = isPublic;
        this.isPrivate = isPrivate;
    }

    public static CacheControl parse(Headers headers) {
        boolean noStore = false;
        int maxAgeSeconds = -1;
        boolean isPublic = false;
        boolean isPrivate = false;
        java.lang.String[] namesAndValues = headers.namesAndValues;
        // namesAndValues alternates name and value, so i steps by two, and header names match
        // case-insensitively.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            java.lang.String name = namesAndValues[i];
            if (!"Cache-Control".equalsIgnoreCase(name) && !"Pragma".equalsIgnoreCase(name)) {
                continue;
            }
            java.lang.String value = namesAndValues[i + 1];
            int pos = 0;
            while (pos < value.length()) {
                int tokenStart = pos;
                pos = HttpHeaders.skipUntil(value, pos, "=,;");
                // Directives are trimmed and lower-cased with Locale.US, so " Max-Age" matches
                // max-age.
                java.lang.String directive = value.substring(tokenStart, pos).trim().toLowerCase(Locale.US);
                java.lang.String parameter = null;
                if (pos < value.length() && value.charAt(pos) == '=') {
                    // Whitespace after = is skipped before checking for an opening quote.
                    pos = HttpHeaders.skipWhitespace(value, pos + 1);
                    if (pos < value.length() && value.charAt(pos) == '"') {
                        int parameterStart = pos + 1;
                        pos = HttpHeaders.skipUntil(value, parameterStart, "\"");
                        parameter = value.substring(parameterStart, pos);
                        // Steps past the closing quote, so max-age="30" gives the parameter 30.
                        pos++;
                    } else {
                        int parameterStart = pos;
                        pos = HttpHeaders.skipUntil(value, pos, ",;");
                        parameter = value.substring(parameterStart, pos).trim();
                    }
                }
                // Steps past the comma or semicolon. For "max-age=60, private", the next token
                // starts at " private" and trims to private.
                pos++;
                if ("no-store".equals(directive)) {
                    noStore = true;
                } else if ("max-age".equals(directive)) {
                    // A later max-age overwrites an earlier one, including one from another
                    // header.
                    maxAgeSeconds = HttpHeaders.parseSeconds(parameter, -1);
                } else if ("public".equals(directive)) {
                    isPublic = true;
                } else if ("private".equals(directive)) {
                    isPrivate = true;
                }
            }
        }
        return new CacheControl(noStore, maxAgeSeconds, isPublic, isPrivate);
    }
}
