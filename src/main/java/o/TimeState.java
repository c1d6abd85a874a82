package o;

import android.text.InputFilter;

/**
 * The time a picker edits (Material's TimeModel copy): hour (0-23), minute, the clock format
 * (read: 0 twelve-hour, 1 twenty-four-hour), the period (0 AM, 1 PM), the selected field, and the
 * input limits of the hour (write) and minute (hourInputSetting) fields.
 */
public final class TimeState {
    public final int read;
    public int hour;
    public int minute;
    public int period;
    public int selection;
    public final InputFilter write;
    public final InputFilter hourInputSetting;

    public TimeState(int hour, int minute, int selection, int format) {
        this.read = format;
        this.selection = selection;
        this.minute = minute;
        this.write = new InputFilter.LengthFilter(2);
        this.hourInputSetting = new InputFilter.LengthFilter(2);
        setHour(hour);
    }

    /** Sets the hour; a twelve-hour clock keeps its period. */
    public void setHour(int value) {
        if (read == 0) {
            hour = value % 12 + (period == 1 ? 12 : 0);
        } else {
            hour = value % 24;
        }
        period = hour >= 12 ? 1 : 0;
    }

    /** The hour as shown: 12, 1 ... 11 on a twelve-hour clock. */
    public int read() {
        if (read == 1) {
            return hour % 24;
        }
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    /** Sets the period (0 AM, 1 PM) of a twelve-hour clock. */
    public void read(int newPeriod) {
        if (newPeriod != period) {
            period = newPeriod;
            hour = hour < 12 && newPeriod == 1 ? hour + 12 : hour >= 12 && newPeriod == 0 ? hour - 12 : hour;
        }
    }
}
