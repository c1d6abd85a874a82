package o;

import java.util.Calendar;

/**
 * Where the date pickers take their calendar from.
 */
public final class CalendarSupport {
    private CalendarSupport() {
    }

    public interface Provider {
        Calendar getCalendar();
    }
}
