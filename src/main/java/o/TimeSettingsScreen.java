package o;

import java.util.Calendar;

/** A screen holding a time being set: the time picker's answer (TimeSetListener) sets its hour and minute. */
public class TimeSettingsScreen extends BaseScreen {
    public Calendar calendar;
}
