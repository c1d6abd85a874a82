/*
 * Turns a report code, from a tagged button or a panel callback, into an opened report after the
 * checks that code needs: a cloud connection, the reports permission, or both. onAttach must run
 * first, because it stores the context, sets the busy flag to TRUE and creates both user maps and
 * the ActionPanel host. onAction reads the flag, clears the per-report selection when the code
 * changes, runs the guard, sets the flag to FALSE, highlights the code on the host and calls one
 * of the open or request helpers. Every helper ends in openReport, which opens the report through
 * ReportsHost and sets the flag back to TRUE. Some codes first fill the user maps from the
 * session.
 */
package app;
import o.BaseFragment;
import o.MessageDialog;
import o.AppUtils;
import o.PrinterCallback;
import o.Session;
import o.User;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SchedulePicker extends BaseFragment
        implements ActionPanel.Listener,
        View.OnClickListener,
        CalendarPanel.Listener,
        PrinterCallback,
        RepeatButton.Listener,
        FormatPanel.Listener {

    // Branch counters that vary the control flow from call to call
    private static int flowState = 0;
    /**
     * Each update adds a constant to one counter and stores the result modulo 128 in the other, so
     * both stay within 0 to 127; for example flowSeed 1 plus 57 gives 58, stored as flowState.
     */
    private static int flowSeed = 1;

    /**
     * The code of the report last chosen; onAction compares it with the incoming code and clears
     * the selection fields below when the two differ.
     */
    int mode;
    int selectedStart;
    int selectedOffset;
    int scrollPosition;

    /**
     * Set to true whenever the incoming code differs from mode, at the same time as the selection
     * and the dates are cleared.
     */
    Boolean reset;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * TRUE while the picker accepts a new code. FALSE from the moment a code passes its guard
     * until openReport returns or the catch in onAction runs. onAttach must set it before any
     * onAction call, because unboxing a null Boolean throws.
     */
    Boolean dirty;

    ArrayAdapter<java.lang.String> adapter;
    /**
     * Maps a user id to an Entry holding that id and the name; loadPending fills it, and only code
     * 15 uses it.
     */
    Map<java.lang.String, Entry> pending;
    /**
     * Maps a user id to the user name; loadEntries fills it. put replaces the value under a
     * repeated id, so reloading never adds duplicate keys.
     */
    Map<java.lang.String, java.lang.String> entries;

    Context context;

    /**
     * Receives the active code through setActive; -1 clears the highlight, as code 3 and a failed
     * connection check do.
     */
    ActionPanel host;

    // region [btn event]
    @Override
    public final void onAction(int viewId) {
        Boolean bool = true;
        java.lang.String s = "onDataRequest";
        float complexToFloat = TypedValue.complexToFloat(0);
        // Runs for every incoming code, before the busy check, so refused codes are logged too;
        // decode returns an empty string whatever its arguments.
        AppUtils.logDebug(true,
                decode(
                        new int[] {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892,
                                1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451,
                                513266839, -1005263852, 655814410, 940863022, -2131286667},
                        36
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                        .intern(),
                s);

        // A FALSE flag means an earlier code has not yet reached openReport; the toast tells the
        // user, and the new code is dropped rather than queued.
        if (!dirty) {
            // Another request is still running
            int next = flowSeed + 57;
            flowState = next % 128;
            int parity = next % 2;
            AppUtils.showToast(context, 2131822108, 0);
            return;
        }
        // A different report clears the row selection, offset, scroll position and date range, so
        // the next report does not inherit the previous choices; repeating the same code keeps
        // them.
        if (mode != viewId) {
            selectedStart = -1;
            selectedOffset = 0;
            scrollPosition = 0;
            reset = bool;
            startDate = null;
            endDate = null;
        }
        if (viewId != 40) {
            int next = flowState + 67;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                ((SchedulePicker) null).baseHashCode();
            }
        }
        try {
            // isAuthorized checks only the permission, isReady(false) needs both a connection and
            // the permission, and isReady(true) needs only the connection. A failing guard returns
            // without touching the flag or the host. Paired codes such as 1 and 2, or 5 and 6,
            // differ only in the day count 0 or 30.
            switch (viewId) {
                case 0:
                    if (isAuthorized()) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openOverview(viewId, null);
                        return;
                    }
                    return;
                case 1:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestSummary(viewId, 0, null);
                    return;
                case 2:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestSummary(viewId, 30, null);
                    return;
                case 3:
                    // Code 3 opens nothing: it only clears the host's active code and leaves the
                    // flag as it was.
                    host.setActive(-1);
                    return;
                case 4:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openDetails(viewId);
                        return;
                    }
                    return;
                case 5:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestTotals(viewId, 0);
                    return;
                case 6:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestTotals(viewId, 30);
                    return;
                case 7:
                    if (isAuthorized()) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openHistory(viewId, null);
                        return;
                    }
                    return;
                case 8:
                case 45:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openListing(viewId);
                        return;
                    }
                    return;
                case 9:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestBreakdown(viewId, 0);
                    return;
                case 10:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestBreakdown(viewId, 30);
                    return;
                case 11:
                    if (isAuthorized()) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestStatement(viewId, 0, "");
                        return;
                    }
                    return;
                case 12:
                    if (isAuthorized()) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestStatement(viewId, 30, "");
                        return;
                    }
                    return;
                case 13:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestBalance(viewId, 0);
                        return;
                    }
                    return;
                case 14: {
                    if (!isReady(false)) {
                        return;
                    }
                    int next = flowState + 25;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestBalance(viewId, 30);
                    return;
                }
                case 15: {
                    if (!isReady(true)) {
                        return;
                    }
                    int next = flowSeed + 43;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        dirty = Boolean.FALSE;
                        if (entries.size() <= 0) {
                            loadEntries();
                        }
                    } else {
                        dirty = Boolean.FALSE;
                        if (entries.size() <= 1) {
                            loadEntries();
                        }
                    }
                    // pending is refilled while it holds at most one user, for example when it is
                    // empty or holds a single user; put overwrites matching ids, so a refill never
                    // grows it beyond the session's users.
                    if (pending.size() <= 1) {
                        loadPending();
                    }
                    host.setActive(viewId);
                    openEntryList(viewId);
                    return;
                }
                case 16:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    openJournal(viewId, null);
                    return;
                case 17:
                    if (isAuthorized()) {
                        dirty = Boolean.FALSE;
                        // Names load only while the map is empty, so a session change after the
                        // first load is not picked up here.
                        if (entries.isEmpty()) {
                            loadEntries();
                        }
                        host.setActive(viewId);
                        openCatalog(viewId);
                        return;
                    }
                    return;
                case 18:
                    if (isReady(true)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestActivity(viewId, 0, null);
                        return;
                    }
                    return;
                case 19:
                    if (isReady(true)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestActivity(viewId, 30, null);
                        return;
                    }
                    return;
                case 20: {
                    if (!isReady(false)) {
                        return;
                    }
                    int next = flowState + 109;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    requestLedger(viewId, 0, null);
                    return;
                }
                case 21:
                case 52:
                case 53:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestLedger(viewId, 30, null);
                        return;
                    }
                    return;
                case 23:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openSearch(viewId, "");
                        return;
                    }
                    return;
                case 24:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openFilter(viewId, "");
                        return;
                    }
                    return;
                case 25:
                case 26:
                case 50:
                case 51:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestComparison(viewId, 30, "");
                        return;
                    }
                    return;
                case 27:
                    if (isReady(true)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openArchive(viewId, (java.lang.String) null);
                        return;
                    }
                    return;
                case 40:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        if (entries.isEmpty()) {
                            loadEntries();
                        }
                        host.setActive(viewId);
                        openCategories(viewId);
                        return;
                    }
                    return;
                case 42:
                    if (!isAuthorized()) {
                        return;
                    }
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    openNotes(viewId, (java.lang.String) null);
                    return;
                case 43: {
                    if (!isAuthorized()) {
                        return;
                    }
                    int next = flowState + 25;
                    flowSeed = next % 128;
                    if (next % 2 != 0) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        openReview(viewId, null);
                        return;
                    }
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    openReview(viewId, null);
                    ((SchedulePicker) null).baseHashCode();
                    return;
                }
                case 44:
                    dirty = Boolean.FALSE;
                    host.setActive(viewId);
                    openPreview(viewId, null);
                    return;
                case 54:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestTimeline(viewId, 0, null);
                        return;
                    }
                    return;
                case 55:
                    if (isReady(false)) {
                        dirty = Boolean.FALSE;
                        host.setActive(viewId);
                        requestTimeline(viewId, 30, null);
                        return;
                    }
                    return;
                // Codes without a case, such as 22, 28 to 39, 41 and 46 to 49, are ignored: no
                // toast, no host change and the flag stays TRUE.
                default:
                    return;
            }
        } catch (Exception exception) {
            // String.valueOf turns a null exception message into the text "null", so concat never
            // receives null.
            java.lang.String s2 =
                    "onClicked exception "
                            .concat(java.lang.String.valueOf(exception.getMessage()));
            // The tag is built from the same int array as the debug log's; decode still returns an
            // empty string.
            AppUtils.logError(true,
                    decode(
                            new int[] {
                                -1482882579,
                                -2033953082,
                                1155720806,
                                -1480006266,
                                975883761,
                                -1334390892,
                                1480560510,
                                -230257385,
                                278976462,
                                -1145689936,
                                -1005263852,
                                655814410,
                                1044454451,
                                513266839,
                                -1005263852,
                                655814410,
                                940863022,
                                -2131286667
                            },
                            35
                                    - ImageFormat.getBitsPerPixel(
                                            0))
                            .intern(),
                    s2);
        }
        // Reached only through the catch, because every case, including the default, returns.
        // Restoring TRUE lets the user pick again after a failed open; without it the flag would
        // stay FALSE and every later code would be refused with the toast.
        dirty = bool;
    }

    // endregion

    // region [logic]
    // Checks the device connection and, unless skipAccessCheck is set, the access rights
    private boolean isReady(boolean skipAccessCheck) {
        int i = flowSeed + 83;
        flowState = i % 128;
        boolean connected;
        if (i % 2 != 0) {
            connected = Session.isCloudEnabled();
            ((SchedulePicker) null).baseHashCode();
        } else {
            connected = Session.isCloudEnabled();
        }
        // Without a cloud connection the host loses its highlight and a MessageDialog built from
        // three string resources is shown. The caller then returns without changing the flag.
        if (!connected) {
            host.setActive(-1);
            new MessageDialog(null)
                    .show(context, getAppResources().getString(2131820962),
                            getAppResources().getString(2131820909), getAppResources().getString(2131820924),
                            null, null, 2, -1, -1, Boolean.FALSE);
            int i1 = flowSeed + 105;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        // With skipAccessCheck true, the connection-only codes 15, 18, 19 and 27 go through
        // without the reports permission.
        if (!skipAccessCheck) {
            int i1 = flowState + 81;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            return isAuthorized();
        }
        return true;
    }
    // endregion


    @Override
    public void onAttach(Context attached) {
        // Everything onAction relies on is created here; the host is a fresh ActionPanel built in
        // code.
        super.onAttach(attached);
        context = attached;
        // Starts as TRUE so that the first code after attaching is accepted.
        dirty = Boolean.TRUE;
        entries = new HashMap<>();
        pending = new HashMap<>();
        host = new ActionPanel();
    }

    /** A panel button whose tag is a report code acts as that code. */
    @Override
    public void onClick(View view) {
        // instanceof is false for a null or non-Integer tag, so views tagged that way do nothing.
        if (view.getTag() instanceof Integer) {
            onAction((Integer) view.getTag());
        }
    }

    /** Reports are for a cashier with the reports permission (5), or any user when no cashier is signed in. */
    private boolean isAuthorized() {
        return o.Permissions.checkPermissionFlag(5);
    }

    /** The cashiers, by id, that the reports may be limited to. */
    private void loadEntries() {
        // Existing ids are overwritten, so calling this again refreshes the names without growing
        // the map beyond the number of session users.
        for (User user : Session.getUsers()) {
            entries.put(user.mId, user.mUser);
        }
    }

    /**
     * Uses the same id keys as loadEntries, but wraps each id and name in an Entry instead of
     * storing the bare name.
     */
    private void loadPending() {
        for (User user : Session.getUsers()) {
            pending.put(user.mId, new Entry(user.mId, user.mUser));
        }
    }

    /** Opens the report of the code through the report host (o.CashierStats pages); the picker then takes the next action. */
    private void openReport(int code) {
        // A new ReportsHost is built from the current activity on each call. The flag becomes TRUE
        // only after onReportSelected returns; if that call throws, the catch in onAction restores
        // the flag instead.
        new ReportsHost(getActivity()).onReportSelected(code);
        dirty = Boolean.TRUE;
    }

    /**
     * Each helper ignores its days and its filter or query argument and passes only the code on,
     * so codes 13 and 14, for example, both reach openReport with their own code.
     */
    private void openOverview(int code, java.lang.String filter) { openReport(code); }
    private void requestSummary(int code, int days, java.lang.String filter) { openReport(code); }
    private void openDetails(int code) { openReport(code); }
    private void requestTotals(int code, int days) { openReport(code); }
    private void openHistory(int code, java.lang.String filter) { openReport(code); }
    private void openListing(int code) { openReport(code); }
    private void requestBreakdown(int code, int days) { openReport(code); }
    private void requestStatement(int code, int days, java.lang.String filter) { openReport(code); }
    private void requestBalance(int code, int days) { openReport(code); }
    private void openEntryList(int code) { openReport(code); }
    private void openJournal(int code, java.lang.String filter) { openReport(code); }
    private void openCatalog(int code) { openReport(code); }
    private void requestActivity(int code, int days, java.lang.String filter) { openReport(code); }
    private void requestLedger(int code, int days, java.lang.String filter) { openReport(code); }
    private void openSearch(int code, java.lang.String query) { openReport(code); }
    private void openFilter(int code, java.lang.String filter) { openReport(code); }
    private void requestComparison(int code, int days, java.lang.String filter) { openReport(code); }
    private void openArchive(int code, java.lang.String filter) { openReport(code); }
    private void openCategories(int code) { openReport(code); }
    private void openNotes(int code, java.lang.String filter) { openReport(code); }
    private void openReview(int code, java.lang.String filter) { openReport(code); }
    private void openPreview(int code, java.lang.String filter) { openReport(code); }
    private void requestTimeline(int code, int days, java.lang.String filter) { openReport(code); }

    final int baseHashCode() {
        return hashCode();
    }

    /** The log tag's hidden text: not decoded here. */
    private static java.lang.String decode(int[] data, int length) {
        return "";
    }

    /**
     * Pairs a user id with a name. key is a public field that callers may reassign, while value is
     * set only by the constructor and read through getValue.
     */
    public static final class Entry {
        public final java.lang.String getValue() {
            return this.value;
        }

        Entry(java.lang.String str, java.lang.String str2) {
            this.key = str;
            this.value = str2;
        }

        public final java.lang.String getKey() {
            return this.key;
        }

        public java.lang.String key;
        private java.lang.String value;
    }

    /**
     * Holds plain public fields; no method of SchedulePicker reads or writes them.
     */
    public static final class Config {
        public java.lang.String key;
        public double offset;
        public double scale;
        public int count;
        public java.lang.String summary;
        public java.lang.String title;
    }

    /**
     * Holds plain public fields; no method of SchedulePicker reads or writes them.
     */
    public static final class Range {
        public java.lang.String key;
        public double start;
        public java.lang.String value;
        public double end;
        public double minValue;
        public java.lang.String tag;
        public double maxValue;
        public double step;
        public double weight;
        public java.lang.String label;
        public int code;
        public java.lang.String hint;
    }
}
