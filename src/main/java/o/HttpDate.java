package o;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads an HTTP date header (RFC 7231's preferred form, then the obsolete RFC 850 and asctime forms). */
public final class HttpDate {
    private static final java.lang.String[] FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE MMM d HH:mm:ss yyyy",
    };

    private HttpDate() {
    }

    /** The date, or null if the value is in none of the forms. */
    public static Date parse(java.lang.String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (java.lang.String pattern : FORMATS) {
            DateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }
}
