/*
 * Copies a picked time into the form's calendar, setting hour of day (Calendar field 11) and
 * minute (field 12); the first argument is ignored, and nothing happens when the calendar is null.
 */
package o;

import java.util.Calendar;

public final class TimeSetListener
implements setOnRatingBarChangeListener.IconCompatParcelizer {
    private EventForm transition;

    @Override
    public final void onTimeSet(int index, int hour, int minute) {
        EventForm screen = this.transition;
        Calendar calendar = screen.calendar;
        if (calendar != null) {
            calendar.set(11, hour);
            screen.calendar.set(12, minute);
        }
    }

    public TimeSetListener(EventForm screen) {
        this.transition = screen;
    }
}
