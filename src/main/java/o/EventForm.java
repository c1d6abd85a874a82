package o;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * The event form whose controls forward their clicks to handleClick with the control's index. Its
 * fields' texts describe a calendar event (CalendarClickListener); the date and time pickers set its
 * calendar (app.EventDateListener, TimeSetListener), and the calendar's insert screen is opened by launch.
 */
public abstract class EventForm extends BaseScreen {
    public EditText[] fields;
    public Calendar calendar;

    public abstract void handleClick(int index, View view, Object extra);

    /** Opens the calendar's insert screen with the event. */
    public void launch(Intent intent) {
        openActivity(intent);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(char[] encoded, int key) {
        return "";
    }
}
