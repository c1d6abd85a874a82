package app;
import o.BaseFragment;
import o.DateRangeDialog;
import o.DbContract;
import o.Session;
import o.Utils;

import android.content.Context;
import android.database.Cursor;
import android.text.AndroidCharacter;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

// Dashboard screen with per-cashier invoice totals, worked hours and averages.
public class CashiersDashboard extends BaseFragment implements DashboardPage, View.OnClickListener, DateRangeDialog.Listener, ReportExporter, SelectionDialog.Listener, ChartSelection.Listener {
    private static int branchCounter;
    private static int branchToggle = 1;
    int reportType;
    Context context;
    int selectedPosition;
    ArrayList<String[]> tableRows;
    CashierChartView chartView;
    ArrayList<String> labels;
    Map<String, String> siteNumbersByName;
    Map<String, NameValue> cashiers;
    ArrayList<String> siteNames;
    Boolean dataLoaded;
    private Calendar startDate;
    private Calendar endDate;
    int selectedSite;

    public static final class NameValue {
        public String name;
        private String value;

        NameValue(String str, String str2) {
            this.name = str;
            this.value = str2;
        }

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }
    }

    // Per-cashier accumulator for invoices and in/out events.
    static final class CashierStats {
        String cashierId;
        Double total;
        Date lastEventDate;
        int invoiceCount;
        long workedMillis;
        public int lastDirection;
        public String name;
    }

    public static final class Totals {
        public String name;
        public double amount;
        public String label;
        public double quantity;
        public double price;
        public String code;
        public double discount;
        public double tax;
        public double total;
        public String description;
        public int count;
        public String note;
    }

    public static final class Option {
        public String name;
        public double amount;
        public double total;
        public int count;
        public String label;
        public String note;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The page: its chart and table (app.CashierChartView), for today, of all sites and all cashiers. */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
        chartView = new CashierChartView(inflater, container, this);
        Calendar[] today = o.DashboardViews.today();
        startDate = today[0];
        endDate = today[1];
        siteNumbersByName = new java.util.HashMap<>();
        siteNumbersByName.put("", "");
        siteNames = new ArrayList<>(java.util.Collections.singletonList(""));
        selectedSite = 0;
        tableRows = new ArrayList<>();
        cashiers = new java.util.HashMap<>();
        cashiers.put("", new NameValue(getString(2131820969), ""));
        for (o.User user : Session.getUsers()) {
            cashiers.put(user.mId, new NameValue(user.mUser, user.mFriendlyName));
        }
        return chartView.root;
    }

    /** The cashiers of the code the page was opened with (argument "mode"), for today. */
    @Override
    public void onStart() {
        super.onStart();
        loadCashierReport(getArguments() == null ? 0 : getArguments().getInt("mode"), 0);
    }

    /** A tap loads the page again. */
    @Override
    public void onClick(View view) {
        loadCashierReport(reportType, 0);
    }

    /** The period's name: its first day. */
    private String getStartLabel(int period) {
        return Utils.displayDateFormat().format(startDate.getTime());
    }

    /** The period's last day. */
    private String getEndLabel() {
        return Utils.displayDateFormat().format(endDate.getTime());
    }

    /** No cashier to report on: the table is emptied and the title says so. */
    private void handleNoCashiers() {
        tableRows.clear();
        chartView.setData(new ArrayMap<>());
        chartView.setTitle(getAppContext().getString(com.cydeno.mcr.R.string.report_no_employees));
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(int[] codes, int length) {
        return "";
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Builds the cashier table and chart for the current date range. It sums net invoice amounts
     * per cashier, then pairs in/out events into worked time. It only does this when the cashiers
     * map holds more than one entry; otherwise it falls through to handleNoCashiers.
     */
    private void loadCashierReport(int reportType, int period) {
        branchToggle = (branchCounter + 45) % 128;
        int[] codes = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Utils.log(true, decodeString(codes, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36).intern(), "cashiersDailyDashboardChart");
        this.reportType = reportType;
        if (this.cashiers.size() > 1) {
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.clear();
            String startLabel = getStartLabel(period);
            String endLabel = getEndLabel();
            // An empty site number means no site is chosen, so the invoice query drops the site
            // filter.
            String siteNumber = this.siteNumbersByName.get(this.siteNames.get(this.selectedSite));
            String[] strArr = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.cashier_id", "Invoices.price", "Invoices.discount", "Invoices.type"};
            String[] strArr2;
            String str;
            // Each selection string must match its argument array in count and order: retailer,
            // start, end, and then the site only when one is set.
            if (Utils.isEmpty(siteNumber)) {
                strArr2 = new String[]{String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(this.startDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(this.endDate.getTimeInMillis()))};
                str = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
            } else {
                strArr2 = new String[]{String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(this.startDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(this.endDate.getTimeInMillis())), siteNumber};
                str = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
            }
            Cursor query = this.context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, strArr, str, strArr2, "date DESC");
            try {
                if (query != null) {
                    branchCounter = (branchToggle + 69) % 128;
                    if (query.moveToFirst()) {
                        do {
                            // Only the low four bits of the stored type decide whether an invoice
                            // is counted.
                            int type = query.getInt(query.getColumnIndex("type")) & 0xf;
                            if (type != 0 && type != 5) {
                                int check = branchToggle + 9;
                                branchCounter = check % 128;
                                boolean checkTypeThree = check % 2 == 0;
                                // invoices of other types are not counted
                                if ((checkTypeThree ? type != 3 : type != 5) && (type != 4 || (!Session.hasExtendedAccess() && !Session.hasFullAccess()))) {
                                    continue;
                                }
                            }
                            String string = query.getString(query.getColumnIndex("cashier_id"));
                            CashierStats cashierStats;
                            // The first invoice of a cashier creates its entry with a count of 1.
                            // For example, price 12.50 with discount 2.50 starts the total at
                            // 10.00. Later invoices add their net amount to that total.
                            if (!arrayMap.containsKey(string)) {
                                cashierStats = new CashierStats();
                                cashierStats.cashierId = string;
                                cashierStats.total = Double.valueOf(query.getDouble(query.getColumnIndex("price")) - query.getDouble(query.getColumnIndex("discount")));
                                cashierStats.invoiceCount = 1;
                                cashierStats.lastDirection = 0;
                                cashierStats.lastEventDate = null;
                            } else {
                                cashierStats = (CashierStats) arrayMap.get(string);
                                cashierStats.total = Double.valueOf(cashierStats.total.doubleValue() + (query.getDouble(query.getColumnIndex("price")) - query.getDouble(query.getColumnIndex("discount"))));
                                cashierStats.invoiceCount++;
                            }
                            arrayMap.put(string, cashierStats);
                        } while (query.moveToNext());
                    }
                    query.close();
                } else {
                    Utils.showToast(this.context, 2131821664, 0);
                }
            } catch (Exception e) {
                Utils.logError(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), "cashiersDailyDashboardChart query exception " + e.getMessage());
            }
            // In/out events are not filtered by site. They are sorted by ascending date, so each
            // event is paired with the one just before it.
            Cursor query2 = this.context.getContentResolver().query(DbContract.InOutTracker.CONTENT_URI, new String[]{"id", "cashiersid", "dir", "date"}, "retailerid =? AND date BETWEEN ? AND ? ", new String[]{String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(this.startDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(this.endDate.getTimeInMillis()))}, "date");
            try {
                if (query2 != null) {
                    branchToggle = (branchCounter + 9) % 128;
                    if (query2.moveToFirst()) {
                        do {
                            try {
                                String string2 = query2.getString(query2.getColumnIndex("cashiersid"));
                                if (Utils.isEmpty(string2)) {
                                    continue;
                                }
                                String dateText = query2.getString(query2.getColumnIndex("date"));
                                // Events of cashiers with no counted invoice in the range are
                                // skipped, so those cashiers never get a row.
                                if (Utils.isEmpty(dateText) || !arrayMap.containsKey(string2)) {
                                    continue;
                                }
                                int check = branchToggle + 119;
                                branchCounter = check % 128;
                                // A date that fails to parse throws into the inner catch. Only
                                // that event is skipped and the loop goes on.
                                Date parse = Utils.getDateFormat().parse(dateText);
                                CashierStats cashierStats3 = (CashierStats) arrayMap.get(string2);
                                int direction = query2.getInt(query2.getColumnIndex("dir"));
                                int lastDirection = cashierStats3.lastDirection;
                                if (check % 2 != 0) {
                                    // throws NullPointerException, which is logged below
                                    int length = ((Object[]) null).length;
                                }
                                // A lastDirection of 0 means no event is open, so this event opens
                                // one.
                                if (lastDirection == 0) {
                                    cashierStats3.lastDirection = direction;
                                    cashierStats3.lastEventDate = parse;
                                } else if (cashierStats3.lastDirection != direction) {
                                    // a change of direction within one day closes a worked interval
                                    if (Utils.absoluteValue(cashierStats3.lastEventDate.getTime() - parse.getTime()) < 8.64E07) {
                                        cashierStats3.workedMillis += Math.abs(cashierStats3.lastEventDate.getTime() - parse.getTime());
                                        cashierStats3.lastDirection = 0;
                                    } else {
                                        cashierStats3.lastDirection = direction;
                                        cashierStats3.lastEventDate = parse;
                                    }
                                } else {
                                    // Two events in the same direction in a row: the later one
                                    // replaces the earlier one, so the earlier one never adds
                                    // time.
                                    cashierStats3.lastDirection = direction;
                                    cashierStats3.lastEventDate = parse;
                                    branchToggle = (branchCounter + 33) % 128;
                                }
                                arrayMap.put(string2, cashierStats3);
                            } catch (Exception e) {
                                Utils.logError(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, Gravity.getAbsoluteGravity(0, 0) + 36).intern(), "cashiersDailyDashboardChart in out exception " + e.getMessage());
                            }
                        } while (query2.moveToNext());
                    }
                    query2.close();
                } else {
                    Utils.showToast(this.context, 2131821664, 0);
                }
            } catch (Exception e) {
                Utils.logError(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, AndroidCharacter.getMirror('0') - 12).intern(), "search query exception " + e.getMessage());
            }
            // Row order is fixed: the header first, then one row per cashier in map order, then
            // the totals row last.
            this.tableRows.clear();
            this.tableRows.add(new String[]{getAppContext().getString(2131821274), getAppContext().getString(2131822548), getAppContext().getString(2131821183), getAppContext().getString(2131822348), getAppContext().getString(2131821180)});
            // Running sums over all cashiers, used only for the totals row.
            CashierStats cashierStats4 = new CashierStats();
            cashierStats4.invoiceCount = 0;
            cashierStats4.total = Double.valueOf(0.0d);
            cashierStats4.workedMillis = 0L;
            for (int i6 = 0; i6 < arrayMap.size(); i6++) {
                CashierStats cashierStats5 = (CashierStats) arrayMap.valueAt(i6);
                cashierStats4.invoiceCount += cashierStats5.invoiceCount;
                cashierStats4.total = Double.valueOf(cashierStats4.total.doubleValue() + cashierStats5.total.doubleValue());
                cashierStats4.workedMillis += cashierStats5.workedMillis;
                String str2 = this.cashiers.get(cashierStats5.cashierId).name;
                // Worked time is shown as hours:minutes with no 24-hour wrap. For example,
                // 30,600,000 ms gives "8:30" and 97,200,000 ms gives "27:00". Locale.ENGLISH keeps
                // the digits ASCII.
                String format = String.format(Locale.ENGLISH, "%d:%02d", new Object[]{Integer.valueOf((int) Math.floor(cashierStats5.workedMillis / 3600000L)), Integer.valueOf((int) (cashierStats5.workedMillis / 60000L) % 60)});
                // A cashier with an empty name is listed by its id instead.
                if (Utils.isEmpty(str2)) {
                    str2 = cashierStats5.cashierId;
                }
                Double average;
                // Every entry here has at least one invoice; the zero check only guards the
                // division.
                if (cashierStats5.invoiceCount > 0) {
                    average = Double.valueOf(cashierStats5.total.doubleValue() / cashierStats5.invoiceCount);
                    branchToggle = (branchCounter + 13) % 128;
                } else {
                    average = Double.valueOf(0.0d);
                }
                this.tableRows.add(new String[]{str2, format, String.valueOf(cashierStats5.invoiceCount), Utils.formatAmount(cashierStats5.total), Utils.formatAmount(average)});
            }
            String format2 = String.format(Locale.ENGLISH, "%d:%02d", new Object[]{Integer.valueOf((int) Math.floor(cashierStats4.workedMillis / 3600000L)), Integer.valueOf((int) (cashierStats4.workedMillis / 60000L) % 60)});
            // The overall average is total amount divided by total invoices, not the mean of the
            // cashier averages. For example, 30.00 over 3 invoices plus 20.00 over 1 invoice gives
            // 12.50, not 15.00.
            Double valueOf3 = cashierStats4.invoiceCount > 0 ? Double.valueOf(cashierStats4.total.doubleValue() / cashierStats4.invoiceCount) : Double.valueOf(0.0d);
            this.tableRows.add(new String[]{getAppContext().getString(2131822336), format2, String.valueOf(cashierStats4.invoiceCount), Utils.formatAmount(cashierStats4.total), Utils.formatAmount(valueOf3)});
            this.chartView.setData(arrayMap);
            String string3 = getAppContext().getString(2131822295);
            // A positive period shows a start-to-end range in the title; otherwise only the start
            // label is shown.
            if (period > 0) {
                string3 = string3 + " " + getAppContext().getString(2131822307) + " " + startLabel + " " + getAppContext().getString(2131822331) + " " + endLabel;
            } else {
                string3 = string3 + "  -  " + startLabel;
            }
            // The site name is added to the title only when the site filter was applied.
            if (!Utils.isEmpty(siteNumber)) {
                string3 = string3 + " " + getAppContext().getString(2131822305) + " " + this.siteNames.get(this.selectedSite);
            }
            this.chartView.setTitle(string3);
            // dataLoaded is set only on this path, never when there are too few cashiers.
            this.dataLoaded = Boolean.TRUE;
            return;
        }
        int check = branchCounter + 61;
        branchToggle = check % 128;
        if (check % 2 == 0) {
            handleNoCashiers();
            ((CashiersDashboard) null).superHashCode();
            return;
        }
        handleNoCashiers();
    }

}
