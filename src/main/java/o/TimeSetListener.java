package o;

import java.util.Calendar;

public final class TimeSetListener
implements app.TimePickerDialogFragment.IconCompatParcelizer {
    private TimeSettingsScreen transition;

    @Override
    public final void onTimeSet(int index, int hour, int minute) {
        TimeSettingsScreen screen = this.transition;
        Calendar calendar = screen.calendar;
        if (calendar != null) {
            calendar.set(11, hour);
            screen.calendar.set(12, minute);
        }
    }

    public TimeSetListener(TimeSettingsScreen screen) {
        this.transition = screen;
    }
}
