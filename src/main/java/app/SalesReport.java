/*
 * Builds a sales report of ordered invoice items for one retailer and a date range, and shows it
 * in a ReportTable. show() sets the shared fields and then calls loadSalesSummary;
 * loadSalesDetails builds its query in the same way. Each loader builds a selection with
 * positional arguments (retailer, from date, to date, optional site, optional search pattern),
 * queries the invoice-items content URI sorted by department, and hands the cursor to a
 * LoadReportTask. The loaders read context, labelMap, labels, position, fromDate, toDate and
 * reportWriter without checks, so show() must run first. When the task calls back, the table is
 * rebuilt and refreshed, the summary also re-sorts history and sets its title, and finished
 * becomes TRUE.
 */
package app;
import o.BaseFragment;
import o.DbContract;
import o.PrintSource;
import o.ReportTable;
import o.RowComparator;
import o.Utils;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

public class SalesReport extends BaseFragment implements ReportHost, View.OnClickListener, TableHeader.Listener, PrintSource, RowMenu.Listener, DateFilter.Listener {

    // step counters for the generated branch checks of this class
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    Context context;
    /**
     * Maps each entry of labels to the site number used in the Invoices.site_number filter; an
     * empty value means no site filter.
     */
    Map<String, String> labelMap;
    /**
     * Filter labels, read at index position; the same label is added to the title when a site
     * filter applies.
     */
    ArrayList<String> labels;
    /**
     * Passed to RowComparator along with sortIndex when history is sorted.
     */
    Boolean flag;
    ReportTable reportWriter;
    /**
     * The lines the table shows; the summary callback re-sorts them in place.
     */
    ArrayList<String[]> history;
    /**
     * Column to sort history by; a negative value, as set by show(), means no sort.
     */
    int sortIndex;
    ArrayList<ReportRow> rows;
    /**
     * Selects the summary title in the task callback: 50 and 51 pick entries 0 and 1 of a string
     * array, and any other value picks a single string.
     */
    int reportType;
    /**
     * Becomes TRUE only in a task callback, after the table has been refreshed.
     */
    Boolean finished;
    int position;
    private Calendar fromDate;
    private Calendar toDate;

    /**
     * Loads the detail lines: sales becomes reportType, a positive invoice puts the period and
     * date range in the title, and prodid gives an optional search. Unlike the summary, this
     * method sets the title itself right after it starts the task, and SalesDetailsCallback
     * handles the result.
     */
    final void loadSalesDetails(int sales, int invoice, String prodid) {
        int i12 = sCounterA + 37;
        sCounterB = i12 % 128;
        int[] encoded = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385,
                278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410,
                940863022, -2131286667};
        long uptime = SystemClock.uptimeMillis();
        Utils.logEvent(true, decodeString(encoded, 37 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))).intern(), "salesDailyDashboardChart");
        reportType = sales;
        String[] projection = {"Invoices.number", "Invoices.price", "Invoices.type", "Invoices.discount",
                "catalogtableitems.department", "catalogtableitems.name", "catalogtableitems.pprice",
                "catalogtableitems.attribute", "OrderedItems.shopID", "OrderedItems.catalogid", "OrderedItems.quantity",
                "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.reference_id",
                "catalogtableitems.provider", "OrderedItems.alternate_name"};
        // getPeriodLabel turns a positive invoice into its digits, so 12 gives "12", and gives ""
        // for zero or less.
        String label = getPeriodLabel(invoice);
        String product = getRangeLabel();
        // The site value for the selected label; when Utils.isEmpty reports it empty, only
        // retailer and date are filtered.
        String salesMan = labelMap.get(labels.get(position));
        String selectionArgs[];
        String selection;


        if (Utils.isEmpty(salesMan)) {
            selectionArgs = new String[3];
            selectionArgs[0] = String.valueOf(AppSettings.getRetailerId());
            // Both dates use the same formatter, so BETWEEN compares values of the same form; the
            // order of the arguments matches the placeholders: retailer, from, to.
            selectionArgs[1] = (Utils.getDateFormat().format(fromDate.getTimeInMillis()));
            selectionArgs[2] = Utils.getDateFormat().format(toDate.getTimeInMillis());
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? ";
        } else {
            selectionArgs = new String[4];
            selectionArgs[0] = String.valueOf(AppSettings.getRetailerId());
            selectionArgs[1] = (Utils.getDateFormat().format(fromDate.getTimeInMillis()));
            selectionArgs[2] = Utils.getDateFormat().format(toDate.getTimeInMillis());
            selectionArgs[3] = labelMap.get(labels.get(position));
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? AND Invoices.site_number =? ";
        }


        // Drops invoices whose type has bit 2048 set, so type 2049 is excluded and type 1 is kept.
        // The clause has no placeholder, so the argument positions stay as they are.
        selection = selection + " AND (Invoices.type & 2048) == 0";
        String sm = Utils.normalize(prodid);

        if (!Utils.isEmpty(sm)) {

            String sx = Utils.toLikePattern(sm);

            selection = selection + " AND (" +
                    "Invoices.consumer_shipping LIKE ? OR " +
                    "catalogtableitems.department LIKE ? OR " +
                    "catalogtableitems.provider LIKE ?" +
                    " )";
            // Grows the argument array by three and keeps the earlier values first. With no site
            // filter, length 3 becomes 6 and indices 3 to 5 get the pattern, matching the three
            // LIKE placeholders added to the end of the selection.
            String[] temp = new String[selectionArgs.length + 3];
            System.arraycopy(selectionArgs, 0, temp, 0, selectionArgs.length);
            selectionArgs = temp;
            selectionArgs[selectionArgs.length - 1] = sx;
            selectionArgs[selectionArgs.length - 2] = sx;
            selectionArgs[selectionArgs.length - 3] = sx;


        }


        // Rows come back ordered by department.
        Cursor c = context.getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI,
                projection, selection,
                selectionArgs,
                "department");
        // Empties rows before the new task starts.
        rows.clear();
        LoadReportTask task = new LoadReportTask(this, new SalesDetailsCallback(this));
        task.execute(c);
        String reportName;
        // The base title depends on advanced mode together with the low four bits of the device
        // flags being 9; with any other combination the other string is used.
        if (AppSettings.isAdvancedMode().booleanValue() && (DeviceInfo.getFlags() & 0xf) == 9) {
            int step = sCounterB + 37;
            sCounterA = step % 128;
            if (step % 2 != 0) {
                reportName = getRes().getString(2131822321);
                int unused = 67 / 0;
            } else {
                reportName = getRes().getString(2131822321);
            }
        } else {
            reportName = getRes().getString(2131822325);
            int step = sCounterA + 65;
            sCounterB = step % 128;
        }

        // With a positive invoice the title reads base, a word, the period, another word, then
        // "from - to"; otherwise it reads only base and period.
        if (invoice > 0)
            reportName += " " + getRes().getString(2131822307) + " " + label
                    + " " + getRes().getString(2131822331) + " " + product;
        else
            reportName += " " + label;

        if (!Utils.isEmpty(salesMan))
            reportName += " " + getRes().getString(2131822305) + " " + labels.get(position);

        // The search text is added after two spaces, in single quotes, as normalize returned it.
        if (!Utils.isEmpty(sm)) {
            reportName += "  " + getRes().getString(2131822330) + " '" + sm + "'";
            int step = sCounterB + 17;
            sCounterA = step % 128;
        }

        reportWriter.setTitle(reportName);
        reportWriter.refresh();
        int end = sCounterB + 31;
        sCounterA = end % 128;
        if (end % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
    }


    /**
     * Loads the summary: rs becomes reportType, ten columns are set up, and the title is built in
     * the task callback once loading ends. The period in the title is always 30.
     */
    final void loadSalesSummary(int rs, int invoice, String prodid) {
        int start = sCounterB + 97;
        sCounterA = start % 128;
        Utils.logEvent(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761,
                -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451,
                513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - TextUtils.indexOf("", "", 0, 0)).intern(), "productSalesAndOrdersExtendedList");
        reportType = rs;
        // Sets the table to ten columns in layout mode 0 before any lines arrive.
        configureColumns(10, 0);
        String[] projection = {"Invoices.number", "Invoices.price", "Invoices.type", "Invoices.discount",
                "catalogtableitems.department", "catalogtableitems.name", "catalogtableitems.pprice",
                "catalogtableitems.attribute", "OrderedItems.shopID", "OrderedItems.catalogid", "OrderedItems.quantity",
                "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.reference_id",
                "catalogtableitems.provider", "OrderedItems.alternate_name"};
        String label = getPeriodLabel(30);
        String product = getRangeLabel();
        String salesMan = labelMap.get(labels.get(position));
        String selectionArgs[];
        String selection;


        if (Utils.isEmpty(salesMan)) {
            selectionArgs = new String[3];
            selectionArgs[0] = String.valueOf(AppSettings.getRetailerId());
            selectionArgs[1] = (Utils.getDateFormat().format(fromDate.getTimeInMillis()));
            selectionArgs[2] = Utils.getDateFormat().format(toDate.getTimeInMillis());
            int step = sCounterB + 113;
            sCounterA = step % 128;
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? ";
        } else {
            selectionArgs = new String[4];
            selectionArgs[0] = String.valueOf(AppSettings.getRetailerId());
            selectionArgs[1] = (Utils.getDateFormat().format(fromDate.getTimeInMillis()));
            selectionArgs[2] = Utils.getDateFormat().format(toDate.getTimeInMillis());
            selectionArgs[3] = labelMap.get(labels.get(position));
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? AND Invoices.site_number =? ";
        }


        // Here the search clause comes before the type-bit clause; the arguments still line up
        // because the type clause has no placeholder.
        String sm = Utils.normalize(prodid);

        if (!Utils.isEmpty(sm)) {
            String sx = Utils.toLikePattern(sm);
            // Unlike the details query, the summary also searches catalogtableitems.name, which
            // makes four LIKE placeholders.
            selection = selection + " AND (" +
                    "Invoices.consumer_shipping LIKE ? OR " +
                    "catalogtableitems.department LIKE ? OR " +
                    "catalogtableitems.name LIKE ? OR " +
                    "catalogtableitems.provider LIKE ?" +
                    " )";
            // Grows the array by four: 3 becomes 7 without a site filter and 4 becomes 8 with one,
            // and the last four slots get the pattern.
            String[] temp = new String[selectionArgs.length + 4];
            System.arraycopy(selectionArgs, 0, temp, 0, selectionArgs.length);
            selectionArgs = temp;
            selectionArgs[selectionArgs.length - 1] = sx;
            selectionArgs[selectionArgs.length - 2] = sx;
            selectionArgs[selectionArgs.length - 3] = sx;
            selectionArgs[selectionArgs.length - 4] = sx;
            int step = sCounterA + 113;
            sCounterB = step % 128;
        }
        selection = selection + " AND (Invoices.type & 2048) == 0";

        Cursor c = context.getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI,
                projection, selection,
                selectionArgs,
                "department");
        rows.clear();
        // Runs when loading ends: a false result shows a toast, but the table is still rebuilt,
        // titled, sorted and refreshed, and finished is set.
        LoadReportTask task = new LoadReportTask(this, b -> {
            int step = sCounterA + 73;
            sCounterB = step % 128;
            if (!b)
                Utils.showToast(context, 2131821293, 0);

            stopProgress();
            String reportName;
            int type = reportType;
            // The title reads the reportType field, not rs, so it follows whatever value the field
            // holds when the callback runs.
            if (type == 50) {
                int next = sCounterB + 97;
                sCounterA = next % 128;
                reportName = getRes().getStringArray(2130903048)[0];
            } else if (type != 51) {
                if (rs == 26) {
                    reportName = getRes().getString(2131822324);
                } else if (AppSettings.isAdvancedMode() && (DeviceInfo.getFlags() & 0xf) == 9) {
                    int next = sCounterA + 5;
                    sCounterB = next % 128;
                    if (next % 2 != 0) {
                        reportName = getRes().getString(2131822322);
                    } else {
                        reportName = getRes().getString(2131822322);
                        ((SalesReport) null).superHashCode();
                    }
                } else {
                    reportName = getRes().getString(2131822326);
                }
            } else {
                int next = sCounterB + 35;
                sCounterA = next % 128;
                reportName = getRes().getStringArray(2130903048)[1];
            }

            // The period here is always 30, so the title takes the long form with period and date
            // range.
            if (30 > 0) {
                reportName += " " + getRes().getString(2131822307) + " " + label
                        + " " + getRes().getString(2131822331) + " " + product;
                int next = sCounterB + 97;
                sCounterA = next % 128;
            } else {
                reportName += " " + label;
            }
            if (!Utils.isEmpty(salesMan))
                reportName += " " + getRes().getString(2131822305) + " " + labels.get(position);

            if (!Utils.isEmpty(sm))
                reportName += "  " + getRes().getString(2131822330) + " '" + sm + "'";
            // Sorting needs a chosen column and at least two lines; with five lines, the first
            // four are sorted and the fifth stays at the end.
            if (sortIndex >= 0 && history.size() > 1) {
                String[] row = history.get(history.size() - 1);// the last row is kept out of the sort
                history.remove(history.size() - 1);
                Collections.sort(history, new RowComparator(sortIndex, flag, reportWriter.getColumnType(sortIndex)));//sort by the chosen column
                history.add(row);// and put back at the end
            }
            reportWriter.setTitle(reportName);
            reportWriter.refresh();
            reportWriter.notifyDataChanged();


            // Set last, after the title, sort and refresh are done.
            finished = Boolean.TRUE;
        });
        task.execute(c);
        int end = sCounterA + 19;
        sCounterB = end % 128;
        if (end % 2 == 0) {
            ((SalesReport) null).superHashCode();
        }
    }

    public static final class SummaryRow {
        public String name;
        public String department;
        public int count;
        public String provider;
        public double quantity, total;
    }

    /**
     * Element type of rows; the fields are public and mutable, and the class has no logic.
     */
    public static final class ReportRow {
        public int type;
        public String department, name, provider, alternateName, attribute;
        public double quantity, totalPrice, unitPrice, price, discount, purchasePrice;
    }

    /**
     * A name paired with a value; the value is fixed at construction, while name is a public field
     * that can change.
     */
    public static final class NamedValue {

        private String value;
        public String name;

        NamedValue(String name, String value) {
            this.name = name;

            this.value = value;
        }


        public final String getValue() {
            return value;
        }

        public final String getName() {
            return name;
        }
    }


    /** The columns and the layout the lines are shown in. */
    int columnCount;
    int layoutMode;

    /**
     * Shows the sales summary of the report code (50 and 51 the first two sales reports, 26 the
     * ordered items) of all sites for the period in the table.
     */
    public void show(Context context, ArrayList<String[]> lines, ReportTable table, int code, Calendar from, Calendar to) {
        // Seeds a single empty label mapped to an empty site value at position 0, so the first
        // load has no site filter, and a sortIndex of -1 so history is not sorted. rows and
        // labelMap are new objects, but lines and table are kept as given and shared with the
        // caller.
        this.context = context;
        this.history = lines;
        this.reportWriter = table;
        this.rows = new ArrayList<>();
        this.labelMap = new java.util.HashMap<>();
        this.labelMap.put("", "");
        this.labels = new ArrayList<>(java.util.Collections.singletonList(""));
        this.position = 0;
        this.sortIndex = -1;
        this.flag = Boolean.FALSE;
        this.fromDate = from;
        this.toDate = to;
        loadSalesSummary(code, 30, "");
    }

    /** A tap lists the report again. */
    @Override
    public void onClick(View view) {
        // Reloads using the current reportType with an empty search, so any earlier search text
        // does not carry over.
        loadSalesSummary(reportType, 30, "");
    }

    /** The page reads its texts through the report host's context. */
    @Override
    public android.content.res.Resources getRes() {
        return context.getResources();
    }

    /** The details' callback: the lines read (or none) are shown. */
    final void showLines(Boolean ok) {
        // Same ending as the summary callback, but it does not set a title or sort.
        if (!ok) {
            Utils.showToast(context, 2131821293, 0);
        }
        stopProgress();
        reportWriter.refresh();
        reportWriter.notifyDataChanged();
        finished = Boolean.TRUE;
    }

    /**
     * Stores the values and passes them to the table so the two stay in step.
     */
    private void configureColumns(int columnCount, int layoutMode) {
        this.columnCount = columnCount;
        this.layoutMode = layoutMode;
        reportWriter.updateColumns(columnCount, layoutMode);
    }

    /** The loading is over: the table lays its lines out again. */
    private void stopProgress() {
        reportWriter.rebuild();
    }

    /** The period's name in the title: its days, when it has a length. */
    private String getPeriodLabel(int period) {
        // For example 30 gives "30", and 0 or a negative value gives "".
        return period > 0 ? String.valueOf(period) : "";
    }

    /** The period's dates in the title: "from - to". */
    private String getRangeLabel() {
        // Formats both ends with the same date-time format and joins them as "from - to".
        return Utils.dateTimeFormat().format(fromDate.getTime()) + " - " + Utils.dateTimeFormat().format(toDate.getTime());
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(int[] codes, int length) {
        return "";
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
