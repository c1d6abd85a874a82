package o;

import java.util.Calendar;

/** The date picking of the report dialogs: its listener gets the chosen day (1 the first, 2 the last day). */
public final class DateSelectDialog {
    private DateSelectDialog() {
    }

    public interface DateChangeListener {
        void onDateSelected(int requestCode, Calendar date);
    }
}
