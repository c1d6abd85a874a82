/*
 * Drives a report dialog: it keeps a from/to date range, a parsed list of sites and the dialog's
 * state and mode, and pushes them to a ReportDialogView. Date picks, clicks and dialog stops all
 * lead to updateState. updateState stores the state, checks the mode through validateSetup, writes
 * both dates onto the view's buttons and then resets the view to that state. showSitesResult
 * rebuilds siteMap and siteKeys from a flat value/name string, refreshes the adapter and, for a
 * few states, also calls updateState. Lifecycle callbacks set reportReady and flagShown, and
 * onDestroyView dismisses any open dialog.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Once fromDate and toDate exist they are kept across calls, so later updates only move their time
 * of day; the static guard fields are shared by every instance.
 */
public class ReportDialogController extends BaseFragment implements SelectionListener, View.OnClickListener,
        DateSelectDialog.DateChangeListener, Refreshable, ItemSelectDialog.ItemSelectListener,
        InfoDialog.ShowListener {
    /** Called when a dialog has been stopped; shows the step for states 3 and 4 */
    @Override
    public final void refresh() {
        // The parity of guardSeed + 97 only chooses the log flag and tag key; both branches clear
        // flagShown and return unless state is 3 or 4.
        int i = guardSeed + 97;
        guardCounter = i % 128;
        if (i % 2 != 0) {
            AppLog.log(false, decodeKey(new int[]{}, TextUtils.indexOf("", 'T') * 21).intern(), "onDialogStopped");
            flagShown = false;
            if (state != 3 && state != 4) {
                return;
            }
        } else {
            AppLog.log(true, decodeKey(new int[]{}, TextUtils.indexOf("", '0') + 37).intern(), "onDialogStopped");
            flagShown = false;
            if (state != 3 && state != 4) {
                return;
            }
        }
        // Reached only for states 3 and 4; showStep sets flagShown back to true and redraws that
        // state.
        int i2 = guardCounter + 13;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
        showStep(state);
    }

    /** Store the selected date (1 - date from, 2 - date to) and update the state */
    @Override
    public final void onDateSelected(int requestCode, Calendar date) {
        // The formatted date is used only in the log line.
        String str = "onSelection " + AppLog.getDateFormat().format(Long.valueOf(date.getTimeInMillis()));
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        AppLog.log(true, decodeKey(new int[]{}, 37 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)).intern(), str);
        // Request codes other than 1 and 2 are ignored; the picked Calendar is stored as is and
        // its time of day is adjusted later by computeFromDate or computeToDate.
        if (requestCode == 1) {
            int i2 = guardSeed + 45;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            fromDate = date;
            updateState(state);
        }
        else if (requestCode == 2) {
            int i =guardSeed + 83;
            guardCounter = i % 128;
            int i5 = i % 2;
            toDate = date;
            updateState(state);
        }
    }

    /** Calculate date for report (subtract gap from current day) and show it on the left button
     * @param gap - days to be subtracted */
    private String computeFromDate(int gap) {
        // gap is used only when fromDate is still null; after a user pick or an earlier call the
        // stored day is kept. With gap 30 the first call gives the day 30 days before today.
        int i = guardSeed + 121;
        guardCounter = i % 128;
        String str2 = null;
        if (i % 2 != 0) {
            AppLog.log(false, decodeKey(new int[]{}, 55 >> View.resolveSizeAndState(1, 1, 1)).intern(), "getFromDate");
        } else {
            AppLog.log(true, decodeKey(new int[]{}, 36 - View.resolveSizeAndState(0, 0, 0)).intern(), "getFromDate");
        }
        try {
            if (fromDate == null) {
                fromDate = Calendar.getInstance();
                fromDate.add(Calendar.DATE, -gap);
            }
            // Moves the stored day to 00:00:01, whether it was just created or was picked by the
            // user.
            fromDate.set(Calendar.HOUR_OF_DAY, 0);
            fromDate.set(Calendar.MINUTE, 0);
            fromDate.set(Calendar.SECOND, 1);
            str2 = AppLog.getTimeFormat().format(Long.valueOf(fromDate.getTimeInMillis()));
            ReportDialogView view = reportView;
            AppLog.log(true, ReportDialogView.decodeTag(new char[]{}, 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    "setReportLeftButtonText " + str2);
            // The button text is a label from resources, a space and the formatted time; it is set
            // only after the time was formatted.
            String text = view.host.getResources().getString(2131822260) + " " + str2;
            view.data.leftButton.setText(text);
        }
        catch (Exception e) {
            // fall back to 30 days ago when nothing could be formatted
            if (str2 == null) {
                // Runs only if formatting failed before str2 was set: fromDate becomes now minus
                // 30 days without the start-of-day adjustment, and the button text is left
                // unchanged. If the failure came later, the time already formatted is returned.
                fromDate = Calendar.getInstance();
                fromDate.add(Calendar.DATE, -30);
                str2 = AppLog.getTimeFormat().format(Long.valueOf(fromDate.getTimeInMillis()));
            }
            return str2;
        }
        int i2 = guardSeed + 13;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return str2;
    }

    /** Return the end of the "to" day and show it on the right button
     * @return - datetime string */
    private String computeToDate() {
        long elapsed = SystemClock.elapsedRealtime();
        AppLog.log(true, decodeKey(new int[]{}, 37 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)).intern(), "getToDate");
        String time = null;
        try {
            // Like fromDate, toDate is created only when missing; both parity branches do the same
            // thing.
            if (toDate == null) {
                int i = guardSeed + 87;
                guardCounter = i % 128;
                int i2 = i % 2;
                if (i2 == 0) {
                    toDate = Calendar.getInstance();
                } else {
                    toDate = Calendar.getInstance();
                }
            }
            // Sets the day to 23:59:58, so with the 00:00:01 start a single-day range leaves out
            // the first and last second.
            toDate.set(Calendar.HOUR_OF_DAY, 23);
            toDate.set(Calendar.MINUTE, 59);
            toDate.set(Calendar.SECOND, 58);
            time = AppLog.getTimeFormat().format(Long.valueOf(toDate.getTimeInMillis()));
            ReportDialogView view = reportView;
            float pointLength = PointF.length(0.0F, 0.0F);
            AppLog.log(true, ReportDialogView.decodeTag(new char[]{},
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1).intern(),
                    "setReportRightButtonText " + time);
            String text = view.host.getResources().getString(2131821286) + " " + time;
            view.data.rightButton.setText(text);
        }
        catch (Exception e) {
            // fall back to the current time when nothing could be formatted
            if (time == null) {
                // The fallback is the current moment, not the end of the day, and the right button
                // is not updated.
                toDate = Calendar.getInstance();
                time = AppLog.getTimeFormat().format(Long.valueOf(toDate.getTimeInMillis()));
            }
            return time;
        }
        int i = guardSeed + 9;
        guardCounter = i % 128;
        int i2 = i % 2;
        return time;
    }

    /** Execute additional logic of parent class and mark the report as ready */
    @Override
    public void onStop() {
        int i = guardSeed + 17;
        guardCounter = i % 128;
        int i2 = i % 2;
        // The parent's onStop runs before reportReady is set.
        super.onStop();
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        AppLog.log(true, decodeKey(new int[]{}, (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 37).intern(), "onStop");
        reportReady = Boolean.TRUE;
        int i3 = guardCounter + 25;
        guardSeed = i3 % 128;
    }

    /** Execute additional logic of parent class and reset the flags */
    @Override
    public void onResume() {
        int i = guardCounter + 53;
        guardSeed = i % 128;
        int i2 = i % 2;
        super.onResume();
        AppLog.log(true, decodeKey(new int[]{}, Color.red(0) + 36).intern(), "onResume");
        // Returning to the screen clears flagShown, so a later refresh must go through showStep
        // again to set it.
        flagShown = Boolean.FALSE;
        reportReady = Boolean.TRUE;
        int i3 = guardSeed + 43;
        guardCounter = i3 % 128;
    }

    /** On destroying view close the opened dialog */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.log(true, decodeKey(new int[]{}, 36 - View.combineMeasuredStates(0, 0)).intern(), "onDestroyView");
        ReportDialogView view = reportView;
        AppLog.log(true, ReportDialogView.decodeTag(new char[]{}, View.resolveSize(0, 0) + 1).intern(), "destroyView");
        // With no holder or no dialog, nothing is dismissed; every exit path still sets
        // reportReady to TRUE.
        if (view.data.dialogHolder != null) {
            int i = guardCounter + 1;
            guardSeed = i % 128;
            Dialog dialog;
            if (i % 2 == 0) {
                dialog = view.data.dialogHolder.dialog;
                if (dialog == null) {
                    reportReady = Boolean.TRUE;
                    return;
                }
            } else {
                dialog = view.data.dialogHolder.dialog;
                if (dialog == null) {
                    reportReady = Boolean.TRUE;
                    return;
                }
            }
            dialog.dismiss();
            int i3 = guardSeed + 1;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        reportReady = Boolean.TRUE;
    }

    /**
     * Fill siteMap and siteKeys from a list of (value, name) pairs
     * @param result - pairs joined by a separator
     */
    private void showSitesResult(final String result) {
        String message = "SitesResult " + result;
        AppLog.log(true, decodeKey(new int[]{},
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 36).intern(), message);
        // When AppLog.isEmptyText reports the text as empty, the method returns before clearing,
        // so the old sites and sitesLoaded stay as they were.
        if (AppLog.isEmptyText(result)) {
            return;
        }
        try {
            // The old entries are dropped, so each result replaces the whole list rather than
            // adding to it.
            siteMap.clear();
            siteKeys.clear();
            // With permission 9, a label from resources is placed first and maps to an empty
            // value; site names can collide with it too.
            if (Session.hasPermission(9).booleanValue()) {
                siteMap.put(resources().getString(2131820970), "");
                siteKeys.add(resources().getString(2131820970));
            }
            // The parts alternate value then name, so index i holds a value and i + 1 its name,
            // and the loop moves forward by two.
            String[] sites = result.split(decodeBytes(null, null, new byte[]{-127}, MotionEvent.axisFromString("") + 128).intern());
            int i = 0;
            while (i < sites.length) {
                // a last site whose name is empty has no part of its own after the split
                String siteName = i + 1 < sites.length ? sites[i + 1] : "";
                // Duplicate names get the first free numeric suffix. For the names A, A, A: the
                // second A finds A taken and A_1 free, so it becomes A_1; the third finds A and
                // A_1 taken and becomes A_2.
                if (siteMap.containsKey(siteName)) {
                    int i1 = guardSeed + 61;
                    guardCounter = i1 % 128;
                    int i2 = i1 % 2;
                    int i3 = guardSeed + 13;
                    guardCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // duplicate name: append the first free numeric suffix
                    int j = 1;
                    while (siteMap.containsKey(new StringBuilder().append(siteName).append("_").append(j).toString())) {
                        int i5 = guardSeed + 49;
                        guardCounter = i5 % 128;
                        int i6 = i5 % 2;
                        j++;
                    }
                    siteName = new StringBuilder().append(siteName).append("_").append(j).toString();
                }
                // siteKeys records the names in the order they arrive, and the adapter is
                // refreshed from that list.
                siteMap.put(siteName, sites[i]);
                siteKeys.add(siteName);
                i += 2;
                int i7 = guardSeed + 73;
                guardCounter = i7 % 128;
                int i8 = i7 % 2;
            }

            // The adapter may not exist yet; the parsed data is kept either way.
            BaseAdapter siteAdapter = adapter;
            if (siteAdapter != null) {
                siteAdapter.notifyDataSetChanged();
            }
            // Only states 15, 45, 52, 53 and 18 to 21 redraw through updateState; any other state
            // only sets sitesLoaded and returns.
            if (state != 15 && state != 45) {
                int i5 = guardCounter + 69;
                guardSeed = i5 % 128;
                int i6 = i5 % 2;
                if (state != 52) {
                    int i7 = guardSeed + 125;
                    guardCounter = i7 % 128;
                    int i8 = i7 % 2;
                    if (state != 53) {
                        switch (state) {
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                                break;
                            default:
                                sitesLoaded = Boolean.TRUE;
                                return;
                        }
                    }
                }
            }
            updateState(state);
        }
        catch (Exception e) {
            // A failure during parsing or redraw is only logged; siteMap may be partly filled, and
            // sitesLoaded is still set below.
            String exceptionMsg = "Sites list exception " + e.getMessage();
            AppLog.logError(true, decodeKey(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36).intern(), exceptionMsg);
        }
        sitesLoaded = Boolean.TRUE;
    }

    /**
     * Static, so one pair of counters is shared by all instances; each step adds a constant and
     * keeps the result mod 128, giving values from 0 to 127.
     */
    private static int guardCounter;
    private static int guardSeed = 1;

    //current fragment parameters
    /** Dialog state value */
    int state;
    /** ReportDialogController mode value */
    int mode;

    /** Set once the sites list has been processed */
    Boolean sitesLoaded;
    /** Report ready flag */
    Boolean reportReady;
    /** Dialog shown flag */
    Boolean flagShown;

    /** Report view fragment representation */
    ReportDialogView reportView;

    /** List for sites */
    ArrayAdapter<String> adapter;

    /** Map for sites <site name, site value> */
    Map<String, String> siteMap;
    /** List of keys for siteMap field in insertion order */
    ArrayList<String> siteKeys;

    /** Date from field */
    private Calendar fromDate;
    /** Date to field */
    private Calendar toDate;

    /**
     * Context used by validateSetup to show the warning dialog.
     */
    Context context;

    /** Validate the request for the current mode
     * @return - true if request is valid */
    private boolean validateSetup() {
        int i = guardCounter + 111;
        guardSeed = i % 128;

        // Modes 2 and 5 reject the request: the view is reset to -1 and a dialog with a header, a
        // message and one positive button is shown. updateState then stops before the dates are
        // computed.
        if (mode == 2 || mode == 5) {
            reportView.reset(-1);
            String header = resources().getString(2131820955);
            String message = resources().getString(2131820900);
            String positiveYes = resources().getString(2131820924);
            new DialogBuilder(null).show(context, header, message, positiveYes, null, null, 2, -1, -1, Boolean.FALSE);
            int i3 = guardCounter + 37;
            guardSeed = i3 % 128;
            int i4 = i3 % 2;
            return false;
        } else {
            return true;
        }
    }

    /** Shows the report for the state: its date range on the buttons, when the mode allows it. */
    final void updateState(int state) {
        // The state is stored even when there is no view or the mode is rejected, so a later
        // showStep or refresh reuses it.
        this.state = state;
        if (reportView == null || !validateSetup()) {
            return;
        }
        // The from button is written before the to button, and reset(state) runs last, after both
        // dates are on the view.
        computeFromDate(30);
        computeToDate();
        reportView.reset(state);
    }

    /** Shows the step of the state once the dialogs are closed. */
    private void showStep(int state) {
        flagShown = Boolean.TRUE;
        updateState(state);
    }

    @Override
    public void onClick(View view) {
        // Any click on a view with this listener redraws the current state; the clicked view is
        // not checked.
        showStep(state);
    }

    /** Hidden-string helper: the encoded text is not in the source; nothing is decoded. */
    static String decodeKey(int[] data, int key) {
        // Each int becomes one char, in order; key is not read.
        StringBuilder text = new StringBuilder();
        for (int c : data) {
            text.append((char) c);
        }
        return text.toString();
    }

    /** Hidden-string helper: the encoded text is not in the source; nothing is decoded. */
    static String decodeBytes(int[] keys, char[] table, byte[] data, int length) {
        return "";
    }

    public final int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Pairs two strings: first can be read as a field or through its accessor, while second can
     * only be read through its accessor.
     */
    public final static class LabelPair {
        private String second;
        public String first;

        LabelPair(String left, String right) {
            this.first = left;
            this.second = right;
        }

        public final String first(){
            return this.first;
        }

        public final String second() {
            return this.second;
        }
    }


    /**
     * A data holder with public fields and no behavior; nothing in this class reads or writes it.
     */
    public final static class SiteRecord {
        public String code;
        public int count;
        public String label;
        public double ratio;
        public double offset;
        public double scale;
        public double weight;
        public String key;

        public String summary;

        public double minValue;
        public double maxValue;

        public String tag;
    }

    /**
     * Public fields only, with no checks or defaults beyond Java's zero and null.
     */
    public final static class SiteSummary {
        public int level;
        public String title;
        public String prefix;
        public String suffix;
        public double ratio;
        public double limit;
    }

}
