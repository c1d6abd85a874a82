package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A point in time of the offline store's rows (their updatedAt); its text is ISO-8601 in UTC. */
public final class EPukDevException {
    private final Date date;

    public EPukDevException(Date date) {
        this.date = date;
    }

    public boolean after(EPukDevException other) {
        return date.after(other.date);
    }

    @Override
    public java.lang.String toString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
