/*
 * Builds report tables from the app's content provider. Each loader sets the column layout through
 * prepareColumns, which pushes it to reportTable. It then picks a selection string and a matching
 * argument array from the search text and filters, runs a ContentResolver query, and hands the
 * cursor to a QueryTask whose listener fills the rows. showReport and setReportTitle finish a
 * table: they set its title, sort the rows when a sort column is set, refresh it and set ready.
 * showEmployees seeds the shared state that loadEmployeeReport reads (context, rows, table,
 * period, employee entries, filter labels) and must run before it; onClick repeats the last
 * employee report.
 */
package app;
import o.DbContract;
import o.QueryTask;
import o.ReportTable;
import o.RowComparator;
import o.Session;
import o.Utils;

import android.content.Context;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Every loader writes reportType and reads the shared fields below, so context, reportTable and
 * rows must be assigned before any loader runs.
 */
public class ReportDataLoader extends BaseReportFragment implements Interactive, View.OnClickListener, Callbacks.Listener, LoadingCallbacks, StatusSource.StatusCallback, ItemSource.ItemListener
{
    // Flow counters, updated as the methods run.
    private static int sessionB = 1;
    private static int sessionA = 0;

    /**
     * A name/value pair per employee; loadEmployeeReport finds the map key whose entry name equals
     * the chosen name in sortKeys.
     */
    public static final class Entry
    {
        public java.lang.String name;
        private java.lang.String value;

        Entry(java.lang.String str, java.lang.String str2) {
            this.name = str;
            this.value = str2;
        }

        public final java.lang.String getName()
        {
            return name;
        }

        public final java.lang.String getValue()
        {
            return this.value;
        }
    }

    /**
     * Index into keys; the key found there is looked up in labels to get the optional site
     * (invoices) or info1 (employee) filter.
     */
    int keyIndex;
    int reportType;
    Context context;
    /**
     * Index into sortKeys of the chosen employee; 0 or a map of at most one entry means no cashier
     * filter.
     */
    int selectedIndex;
    ArrayList<java.lang.String[]> rows;
    ReportTable reportTable;
    ArrayList<java.lang.String> sortKeys;
    Map<java.lang.String, java.lang.String> labels;
    Map<java.lang.String, Entry> entries;
    ArrayList<java.lang.String> keys;
    Boolean ready;
    Boolean ascending;
    /**
     * Column passed to RowComparator; a negative value turns sorting off in showReport and
     * setReportTitle.
     */
    int sortColumn;
    private Calendar fromDate;
    private Calendar toDate;

    /**
     * Plain holder with public fields and no behaviour of its own.
     */
    public static final class SalesSummary
    {
        public java.lang.String id;
        public double amount;
        public java.lang.String type;
        public double discount;
        public double tax;
        public java.lang.String label;
        public double cash;
        public double credit;
        public double check;
        public java.lang.String date;
        public int count;
        public java.lang.String code;
    }

    /**
     * Plain holder with public fields and no behaviour of its own.
     */
    public static final class SalesTotals
    {
        public java.lang.String id;
        public double amount;
        public double share;
        public int rank;
        public java.lang.String name;
        public java.lang.String code;
    }

    /**
     * Lists sales rules with one of four filters, chosen by str: no filter when str is empty;
     * rules with bit 0 of rule_attributes set when str equals the second resource text; rules with
     * that bit clear when str equals the first; otherwise a LIKE search on code or name. For
     * example, a rule whose attributes are 3 has bit 0 set and appears only under the second text.
     * Rows come back ordered by attributes, then priority.
     */
    public final void loadSalesRules(int reportType, java.lang.String str) {
        int[] iArr = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Utils.log(true, decode(iArr, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35).intern(), "salesRulesList");
        this.reportType = reportType;
        prepareColumns(11, 0);
        java.lang.String[] strArr = {"id", "rule_type", "rule_code", "rule_name", "rule_attributes", "rule_priority", "start_date", "stop_date", "action_value", "action_start", "action_stop", "action_minimum", "action_item"};
        java.lang.String str2 = "retailerid =?";
        // The first placeholder of every selection below is the retailer, so this argument stays
        // first in every variant.
        java.lang.String[] strArr2 = {java.lang.String.valueOf(Session.getRetailerId())};
        if (!Utils.isEmpty(str)) {
            java.lang.String string = getResources().getString(2131820850);
            java.lang.String string2 = getResources().getString(2131821665);
            if ((str.equals(string)) || str.equals(string2)) {
                // str is one of the two texts here, so "not the second" means it is the first one,
                // which selects rules with the bit clear.
                if (!str.equals(string2)) {
                    str2 = new StringBuilder().append("retailerid =?").append(" AND (Sales_Rules.rule_attributes & 0x1) == 0").toString();
                } else {
                    int i = sessionB + 23;
                    sessionA = i % 128;
                    int i2 = i % 2;
                    str2 = new StringBuilder().append("retailerid =?").append(" AND (Sales_Rules.rule_attributes & 0x1) != 0").toString();
                }
            } else {
                str2 = new StringBuilder().append("retailerid =?").append(" AND (Sales_Rules.rule_code LIKE ? OR Sales_Rules.rule_name LIKE ? )").toString();
                java.lang.String pattern = Utils.toLikePattern(str);
                // The same pattern is bound twice because the selection has two LIKE placeholders,
                // code first, then name.
                strArr2 = new java.lang.String[]{java.lang.String.valueOf(Session.getRetailerId()), pattern, pattern};
            }
        } else {
            int i3 = sessionB + 73;
            sessionA = i3 % 128;
            int i4 = i3 % 2;
        }
        Context context2 = this.context;
        // The query runs here, before execute; the QueryTask gets the finished cursor, and
        // RulesListener gets the search text.
        new QueryTask(this, new RulesListener(this, str)).execute(new Cursor[]{context2.getContentResolver().query(DbContract.SalesRules.CONTENT_URI, strArr, str2, strArr2, "rule_attributes ASC, rule_priority ASC ")});
    }

    /**
     * The title is the report's resource text, "  -  " and today's date; a non-empty search adds "
     * ", a second resource label and the text in quotes, so searching abc ends the title with that
     * label and 'abc'. The rows are then sorted by the table's type for the sort column, the table
     * is refreshed and ready is set.
     */
    public final void showReport(java.lang.String str) {
        java.lang.String string = getResources().getString(2131822329);
        java.lang.String format = Utils.displayDateFormat().format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("  -  ");
        sb.append(format);
        java.lang.String sb2 = sb.toString();
        if (!Utils.isEmpty(str)) {
            sb2 = sb2 + "  " + getResources().getString(2131822330) + " '" + str + "'";
        }
        this.reportTable.setTitle(sb2);
        if (this.sortColumn >= 0) {
            Collections.sort(this.rows, new RowComparator(this.sortColumn, this.ascending, this.reportTable.columnType(this.sortColumn)));
        }
        this.reportTable.refresh();
        this.ready = true;
        int i = sessionA + 107;
        sessionB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Lists invoices dated within fromDate..toDate (SQL BETWEEN, both ends included), ordered by
     * number. An optional search matches number or consumer name, and an optional site label
     * narrows by site_number. Each of the four combinations uses its own selection, and the
     * arguments follow the order of its placeholders.
     */
    final void loadInvoices(int reportType, java.lang.String str) {
        java.lang.String str2;
        java.lang.String[] strArr3;
        int[] iArr = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        Utils.log(true, decode(iArr, 36 - KeyEvent.keyCodeFromString("")).intern(), "documentsInvoicesReceiptsForTaxList");
        this.reportType = reportType;
        int i = 0;
        prepareColumns(10, 0);
        java.lang.String[] strArr = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.tax", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.consumer_id"};
        // Rows are emptied before the query, so the listener adds to an empty list and no rows
        // from an earlier report remain.
        this.rows.clear();
        java.lang.String caption = buildCaption(30);
        java.lang.String filterCaption = buildFilterCaption();
        // The cleaned text, not the raw one, is used for the pattern and is passed on to the
        // listener.
        java.lang.String search = Utils.cleanSearchText(str);
        // keys.get(keyIndex) must exist and labels maps it to the site filter; when that value is
        // empty, no site condition is added.
        java.lang.String str3 = this.labels.get(this.keys.get(this.keyIndex));
        // The three base arguments are retailer, start and end, all formatted with the database
        // date format so the BETWEEN comparison works on stored dates.
        java.lang.String[] strArr2 = {java.lang.String.valueOf(Session.getRetailerId()), Utils.dbDateFormat().format(Long.valueOf(this.fromDate.getTimeInMillis())), Utils.dbDateFormat().format(Long.valueOf(this.toDate.getTimeInMillis()))};
        if (!Utils.isEmpty(search)) {
            java.lang.String pattern = Utils.toLikePattern(search);
            str2 = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? )";
            if (!Utils.isEmpty(str3)) {
                // Six arguments for six placeholders: retailer, from, to, the pattern twice, then
                // the site, which is last because its condition comes last.
                strArr3 = new java.lang.String[]{strArr2[0], strArr2[1], strArr2[2], pattern, pattern, str3};
                str2 = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? ) AND Invoices.site_number =? ";
            } else {
                int i2 = sessionB + 59;
                sessionA = i2 % 128;
                if (i2 % 2 != 0) {
                    // Deliberately fails on this path.
                    strArr3 = new java.lang.String[4];
                    strArr3[1] = strArr2[0];
                    strArr3[1] = strArr2[1];
                    strArr3[2] = strArr2[3];
                    strArr3[5] = pattern;
                    strArr3[5] = pattern;
                } else {
                    // Five arguments: the three base values and the pattern for number and
                    // consumer name.
                    strArr3 = new java.lang.String[]{strArr2[0], strArr2[1], strArr2[2], pattern, pattern};
                }
            }
        } else if (Utils.isEmpty(str3)) {
            str2 = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
            // Without a search or a site, the three base arguments fit the three placeholders as
            // they are.
            strArr3 = strArr2;
        } else {
            strArr3 = new java.lang.String[]{strArr2[0], strArr2[1], strArr2[2], str3};
            str2 = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
        }
        Context context2 = this.context;
        // ItemsListener receives the captions, cleaned search and site so it can title the list it
        // reads.
        new QueryTask(this, new ItemsListener(this, 30, caption, filterCaption, search, str3)).execute(new Cursor[]{context2.getContentResolver().query(DbContract.Invoices.CONTENT_URI, strArr, str2, strArr3, "number ASC")});
        int i3 = sessionA + 55;
        sessionB = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i) != 1) {
            return;
        }
        // Deliberately dereferences null on this path.
        try {
            ((ReportDataLoader) null).hashValue();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Lists the items of sales rules whose rule_attributes equal 0, ordered by item code and then
     * rule priority. A search binds one pattern three times, matching item code, item name or rule
     * name, in the order the LIKE placeholders appear.
     */
    final void loadSalesItems(int reportType, java.lang.String str) {
        int i = sessionA + 113;
        sessionB = i % 128;
        int i2 = i % 2;
        int[] iArr = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Utils.log(true, decode(iArr, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 35).intern(), "salesRulesItemsList");
        this.reportType = reportType;
        prepareColumns(5, 0);
        java.lang.String[] strArr = {"Sales_Items.id", "Sales_Items.rule_id", "Sales_Rules.rule_type", "Sales_Rules.rule_name", "Sales_Rules.action_value", "Sales_Items.item_code", "Sales_Items.item_name"};
        java.lang.String str2 = "Sales_Rules.retailerid =? AND Sales_Rules.rule_attributes =? ";
        // The second argument is the string "0", compared with rule_attributes through the second
        // placeholder.
        java.lang.String[] strArr2 = {java.lang.String.valueOf(Session.getRetailerId()), "0"};
        if (!Utils.isEmpty(str)) {
            str2 = new StringBuilder().append("Sales_Rules.retailerid =? AND Sales_Rules.rule_attributes =? ").append(" AND (Sales_Items.item_code LIKE ? OR Sales_Items.item_name LIKE ? OR Sales_Rules.rule_name LIKE ? )").toString();
            java.lang.String pattern = Utils.toLikePattern(str);
            strArr2 = new java.lang.String[]{java.lang.String.valueOf(Session.getRetailerId()), "0", pattern, pattern, pattern};
        }
        Context context2 = this.context;
        // ItemFilterListener gets the raw search text, because the pattern was built from it here.
        new QueryTask(this, new ItemFilterListener(this, str)).execute(new Cursor[]{context2.getContentResolver().query(DbContract.SalesRules.ITEMS_URI, strArr, str2, strArr2, "item_code ASC, rule_priority ASC ")});
        int i3 = sessionA + 5;
        sessionB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Works like showReport but takes its title from a different resource; the search suffix, the
     * sorting rule, the refresh and the ready flag are the same.
     */
    public final void setReportTitle(java.lang.String str) {
        java.lang.String string = getResources().getString(2131822314);
        java.lang.String format = Utils.displayDateFormat().format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("  -  ");
        sb.append(format);
        java.lang.String sb2 = sb.toString();
        if (!Utils.isEmpty(str)) {
            java.lang.String string2 = getResources().getString(2131822330);
            int i = sessionA + 25;
            sessionB = i % 128;
            int i2 = i % 2;
            sb2 = sb2 + "  " + string2 + " '" + str + "'";
        }
        this.reportTable.setTitle(sb2);
        if (this.sortColumn >= 0) {
            Collections.sort(this.rows, new RowComparator(this.sortColumn, this.ascending, this.reportTable.columnType(this.sortColumn)));
            int i3 = sessionB + 35;
            sessionA = i3 % 128;
            int i4 = i3 % 2;
        }
        this.reportTable.refresh();
        this.ready = true;
        int i5 = sessionA + 49;
        sessionB = i5 % 128;
        if (i5 % 2 == 0) {
            // Deliberately dereferences null on this path.
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Lists check-in/out records within the period, either hours (code 8, nine columns, oldest
     * first) or cash (code 45, five columns, newest first). Any other code returns after the
     * employee check without querying. With at most one employee entry, the table is emptied and
     * titled instead.
     */
    private void loadEmployeeReport(int reportType)
    {
        int[] iArr = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        Utils.log(true, decode(iArr, View.MeasureSpec.makeMeasureSpec(0, 0) + 36).intern(), "employeeDailyHoursOrCashReport");
        this.reportType = reportType;
        if (this.entries.size() <= 1)
        {
            int i = sessionA + 33;
            sessionB = i % 128;
            if (i % 2 == 0) {
                handleNoEmployees();
                // Deliberately fails on this path.
                try {
                    int i2 = 34 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            handleNoEmployees();
            return;
        }
        if (this.reportType == 8) {
            int i3 = sessionB + 117;
            sessionA = i3 % 128;
            int i4 = i3 % 2;
            prepareColumns(9, -1);
        } else {
            if (this.reportType != 45) {
                return;
            }
            prepareColumns(5, -1);
        }
        if (this.entries.size() <= 1) {
            return;
        }
        java.lang.String[] columns = {"id", "cashiersid", "dir", "date", "info1", "info2"};
        // Cleared before the query, as in loadInvoices, so rows from the previous report do not
        // stay in the table.
        this.rows.clear();
        Map<java.lang.String, Entry> entryMap = this.entries;
        java.lang.String str2 = "";
        java.lang.String str;
        // Looks up the key of the entry whose name matches the selected one.
        found: {
            // A cashier filter is looked up only when an employee other than index 0 is chosen and
            // there is more than one entry; sortKeys.get(selectedIndex) must then exist.
            if (entryMap != null && this.selectedIndex != 0 && entryMap.size() > 1) {
                str = this.sortKeys.get(this.selectedIndex);
                Iterator<java.lang.String> iterator = this.entries.keySet().iterator();
                int i8 = sessionA + 5;
                sessionB = i8 % 128;
                int i9 = i8 % 2;
                java.lang.String key;
                do {
                    if (!iterator.hasNext()) {
                        // Leaving the labelled block without a match keeps str2 at its initial
                        // value, while str still holds the chosen name for the listener.
                        break found;
                    }
                    key = iterator.next();
                } while (!this.entries.get(key).name.equals(str));
                // The matching map key becomes the cashiersid argument.
                str2 = key;
            } else {
                str = "";
            }
        }
        java.lang.String str3 = buildCaption(30);
        java.lang.String str4 = buildFilterCaption();
        java.lang.String str5 = this.labels.get(this.keys.get(this.keyIndex));
        java.lang.String[] strArr = {java.lang.String.valueOf(Session.getRetailerId()), Utils.dbDateFormat().format(Long.valueOf(this.fromDate.getTimeInMillis())), Utils.dbDateFormat().format(Long.valueOf(this.toDate.getTimeInMillis()))};
        java.lang.String selection;
        if (!Utils.isEmpty(str2))
        {
            // The cashier id takes the fourth place, after the three base values, to match the
            // order of the placeholders.
            strArr = new java.lang.String[]{java.lang.String.valueOf(Session.getRetailerId()), strArr[1], strArr[2], str2};
            selection = "retailerid =? AND date BETWEEN ? AND ? AND cashiersid = ? ";
        }
        else
        {
            int i10 = sessionB + 11;
            sessionA = i10 % 128;
            int i11 = i10 % 2;
            selection = "retailerid =? AND date BETWEEN ? AND ? ";
        }
        java.lang.String[] strArr2;
        if (!Utils.isEmpty(str5)) {
            // The info1 condition is appended last, so its value goes in the new last slot: three
            // arguments grow to four, or four grow to five.
            selection = new StringBuilder().append(selection).append(" AND info1 =? ").toString();
            strArr2 = new java.lang.String[strArr.length + 1];
            System.arraycopy(strArr, 0, strArr2, 0, strArr.length);
            strArr2[strArr.length] = str5;
        } else {
            strArr2 = strArr;
        }
        // Code 45 is sorted newest first; every other code reaching this point (only 8) is sorted
        // by date ascending.
        java.lang.String sortOrder = this.reportType == 45 ? new StringBuilder().append("date").append(" DESC ").toString() : "date";
        Cursor query = this.context.getContentResolver()
                .query(DbContract.InOutTracker.CONTENT_URI, columns, selection, strArr2, sortOrder);
        // EmployeeListener gets both dates formatted for display, the chosen name and the info1
        // label to title the list.
        new QueryTask(this, new EmployeeListener(this, str3, str4, str, str5)).execute(new Cursor[]{query});
    }


    /** The columns and the layout the report is shown in. */
    int columnCount;
    int layoutMode;

    /** The report host whose panel the lists' titles (app.DocumentListSummary, o.SummaryResultCallback) set. */
    o.SummaryScreen screen;

    /**
     * Shows the employees' hours (code 8, oldest first) or their cash entries (code 45, newest
     * first) of the period in the report host's panel, of the employee chosen (0: all).
     */
    public void showEmployees(o.SummaryScreen screen, Context context, int code, Calendar from, Calendar to,
                              Map<java.lang.String, java.lang.String[]> employees, ArrayList<java.lang.String> names, int chosen) {
        // The rows and table become the screen's own, so the report writes straight into its
        // panel.
        this.screen = screen;
        this.context = context;
        this.rows = screen.rows;
        this.reportTable = screen.panel;
        this.fromDate = from;
        this.toDate = to;
        this.entries = new java.util.HashMap<>();
        for (Map.Entry<java.lang.String, java.lang.String[]> employee : employees.entrySet()) {
            // Each employee array must hold at least two elements: index 0 becomes the name that
            // the chosen name is matched against, and index 1 becomes the value.
            this.entries.put(employee.getKey(), new Entry(employee.getValue()[0], employee.getValue()[1]));
        }
        this.sortKeys = names;
        this.selectedIndex = chosen;
        this.labels = new java.util.HashMap<>();
        // One label and one key are seeded so that keys.get(keyIndex) with keyIndex 0 finds an
        // entry in loadEmployeeReport.
        this.labels.put("", "");
        this.keys = new ArrayList<>(java.util.Collections.singletonList(""));
        this.keyIndex = 0;
        // -1 keeps showReport and setReportTitle from sorting.
        this.sortColumn = -1;
        this.ascending = Boolean.TRUE;
        loadEmployeeReport(code);
    }

    /** The rows the report's queries are read into. */
    public ArrayList<java.lang.String[]> reportRows() {
        return rows;
    }

    /** A tap lists the report again. */
    @Override
    public void onClick(View view) {
        // Repeats the last employee report; a non-employee code returns without querying once the
        // employee check passes.
        loadEmployeeReport(reportType);
    }

    /** The listeners: a list that could not be read says so; the list's title callback titles it. */
    final void showList(Boolean ok, o.BooleanTask.Callback title) {
        // ok is unboxed here, so a null Boolean throws NullPointerException before the title
        // callback runs.
        if (!ok) {
            Utils.toast(context, 2131821293, 0);
        }
        // The title callback runs whether or not the list was read, and ready is set after it.
        title.onResult(ok);
        this.ready = true;
    }

    /** No employees to report on: the table is emptied and says so. */
    private void handleNoEmployees() {
        // Finishes without a QueryTask, so the empty table and its title show at once.
        this.rows.clear();
        this.reportTable.setTitle(context.getString(com.cydeno.mcr.R.string.report_no_employees));
        this.reportTable.refresh();
        this.ready = true;
    }

    /**
     * Stores the layout and pushes it to reportTable, which must already be assigned; each loader
     * calls this before querying so the listener fills a table with the right column count.
     */
    private void prepareColumns(int columnCount, int layoutMode) {
        this.columnCount = columnCount;
        this.layoutMode = layoutMode;
        this.reportTable.updateColumns(columnCount, layoutMode);
    }

    /** The period's first day, the day the lists' titles name first. */
    private java.lang.String buildCaption(int period) {
        return Utils.displayDateFormat().format(fromDate.getTime());
    }

    /** The period's last day, the second day of the lists' titles ("from <first day> to <last day>"). */
    private java.lang.String buildFilterCaption() {
        return Utils.displayDateFormat().format(toDate.getTime());
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decode(int[] codes, int length) {
        return "";
    }

    private int hashValue() {
        return super.hashCode();
    }
}
