package app;

import android.content.Intent;

import java.util.Calendar;

public final class EventDateListener implements o.DateFragment.OnDateSelectedListener {
    private Intent intent;
    private EventScheduler scheduler;

    public EventDateListener(EventScheduler scheduler, Intent intent) {
        this.scheduler = scheduler;
        this.intent = intent;
    }

    @Override
    public final void onDateSelected(int n, Calendar calendar) {
        final EventScheduler scheduler = this.scheduler;
        final Intent intent = this.intent;
        if (scheduler.selectedDate != null) {
            scheduler.selectedDate.set(5, calendar.get(5));
            scheduler.selectedDate.set(2, calendar.get(2));
            scheduler.selectedDate.set(1, calendar.get(1));
            intent.putExtra("beginTime", scheduler.selectedDate.getTimeInMillis());
            intent.putExtra("endTime", scheduler.selectedDate.getTimeInMillis() + 1L);
            scheduler.launch(intent);
        }
    }
}
