/*
 * Date-picker callback that copies the chosen day of month, month and year into the form's
 * calendar while keeping its time of day. It stores that instant as beginTime and one millisecond
 * later as endTime, then passes the intent to launch; it does nothing without a calendar.
 */
package app;

import android.content.Intent;

import java.util.Calendar;

public final class EventDateListener implements o.setFormatter.OnDateSelectedListener {
    private Intent intent;
    private o.EventForm scheduler;

    public EventDateListener(o.EventForm scheduler, Intent intent) {
        this.scheduler = scheduler;
        this.intent = intent;
    }

    @Override
    public final void onDateSelected(int n, Calendar calendar) {
        final o.EventForm scheduler = this.scheduler;
        final Intent intent = this.intent;
        if (scheduler.calendar != null) {
            scheduler.calendar.set(5, calendar.get(5));
            scheduler.calendar.set(2, calendar.get(2));
            scheduler.calendar.set(1, calendar.get(1));
            intent.putExtra("beginTime", scheduler.calendar.getTimeInMillis());
            intent.putExtra("endTime", scheduler.calendar.getTimeInMillis() + 1L);
            scheduler.launch(intent);
        }
    }
}
