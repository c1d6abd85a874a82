/*
 * Adapter listing the days of the week starting from the calendar's first day. Each position is
 * mapped to a DAY_OF_WEEK value, which is set on a shared Calendar and then read back as a display
 * name. The name uses the resources' locale, and the accessibility description uses the long name
 * in the default locale.
 */
package o;

import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

final class WeekDayAdapter extends BaseAdapter {
    /**
     * Calendar.NARROW_FORMAT (4) on API 26 and up, otherwise Calendar.SHORT (1).
     */
    private static final int DISPLAY_STYLE = (Build.VERSION.SDK_INT >= 26 ? 4 : 1);
    private final int daysInWeek;
    private final int firstDayOfWeek;
    private final Calendar weekCalendar = ((CalendarSupport.Provider) null).getCalendar();

    public WeekDayAdapter() {
        // Field 7 is DAY_OF_WEEK; its maximum sets the item count, which is 7 for a Gregorian
        // calendar.
        this.daysInWeek = this.weekCalendar.getMaximum(7);
        this.firstDayOfWeek = this.weekCalendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public long getItemId(int i) {
        // All items share id 0.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Wraps past the last day: with firstDayOfWeek 2 and position 6, 8 exceeds 7 and becomes
        // 1.
        int i2 = this.firstDayOfWeek + i;
        if (i2 > this.daysInWeek) {
            i2 -= this.daysInWeek;
        }
        return Integer.valueOf(i2);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view must be a TextView; only a null one inflates a new row.
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(2131493024, viewGroup, false);
        }
        Calendar calendar = this.weekCalendar;
        i += this.firstDayOfWeek;
        if (i > this.daysInWeek) {
            i -= this.daysInWeek;
        }
        // Mutates the one shared calendar, so the names read below depend on this set immediately
        // before them.
        calendar.set(7, i);
        Configuration configuration = textView.getResources().getConfiguration();
        textView.setText(this.weekCalendar.getDisplayName(7, DISPLAY_STYLE, configuration.locale));
        // Style 2 is Calendar.LONG, in the default locale, which can differ from the configuration
        // locale used for the visible text.
        textView.setContentDescription(java.lang.String.format(viewGroup.getContext().getString(2131821583), new Object[]{this.weekCalendar.getDisplayName(7, 2, Locale.getDefault())}));
        return textView;
    }
}
