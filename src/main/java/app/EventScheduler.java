package app;

import android.content.Intent;

import java.util.Calendar;

import o.BaseScreen;

/** A screen that adds an event to the calendar: the date picker's answer (EventDateListener) sets its date. */
public class EventScheduler extends BaseScreen {
    public Calendar selectedDate;

    /** Opens the calendar's insert screen with the event. */
    public void launch(Intent intent) {
        openActivity(intent);
    }
}
