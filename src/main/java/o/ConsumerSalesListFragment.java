package o;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Fragment that builds consumer-sales and cashier delivery reports from invoice queries and lays
 * them out as string rows, with a totals row kept last.
 */
public class ConsumerSalesListFragment extends BaseFragment implements Refreshable, View.OnClickListener, PeriodSelector.Listener, PrintSource, SearchField.Listener, ColumnSorter.Listener
{
    int reportMode;
    int sortIndex;
    int calcMode;
    int selectedIndex;
    int selectedPosition;
    Boolean descending;
    ArrayList<String> ids;
    Map<String, String> names;
    Map<String, Item> entries;
    Context context;
    Boolean loaded;
    private Calendar toDate;
    private Calendar fromDate;
    ArrayList<String[]> rows;
    ArrayList<Line> lines;
    ArrayList<String> keys;
    ReportTable indicator;
    ArrayAdapter<String> adapter;
    private static int allowedAny;
    private static int allowedCount = 1;

    /**
     * Queries invoices in the current date range for the retailer, optionally narrowed to the
     * selected site and to a search text. The cursor is opened on the calling thread and handed to
     * QueryTask.
     */
    final void buildSalesList(final int orderBy, final String itemCode) {
        final int modulo = allowedAny + 111;
        allowedCount = modulo % 128;
        final int modulo1 = modulo % 2;
        Utils.log(true, decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, 36 - Drawable.resolveOpacity(0, 0)).intern(), "consumerSalesListMode");
        this.reportMode = orderBy;
        this.configureColumns(10, 8);
        final String[] projection = { "Invoices.id", "Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.consumer_row_id", "Invoices.consumer_id", "Invoices.consumer_phone", "Invoices.quantity", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.consumer_shipping" };
        final String paymentForShift = this.labelFor(30);
        final String dateFilter = this.defaultLabel();
        // The site filter is applied only when the selected id maps to a non-empty name. A missing
        // mapping leaves the report covering all sites.
        final String siteNumber = this.names.get(this.ids.get(this.selectedIndex));
        String[] selectionArgs;
        String selection;
        if (!Utils.isEmpty(siteNumber)) {
            selectionArgs = new String[] { String.valueOf(Session.retailerId()), Utils.dateFormat().format(this.fromDate.getTimeInMillis()), Utils.dateFormat().format(this.toDate.getTimeInMillis()), siteNumber };
            selection = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
        }
        else {
            final int modulo2 = allowedAny + 51;
            allowedCount = modulo2 % 128;
            final int modulo3 = modulo2 % 2;
            selectionArgs = new String[] { String.valueOf(Session.retailerId()), Utils.dateFormat().format(this.fromDate.getTimeInMillis()), Utils.dateFormat().format(this.toDate.getTimeInMillis()) };
            selection = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
        }
        String[] queryArgs;
        // The four placeholders bind in order, so they are filled from the end. Name and shipping
        // get the LIKE pattern; code and phone must match the raw text exactly. With 3 base args
        // the length is 7, and indices 3..6 are pattern, pattern, text, text.
        if (!Utils.isEmpty(itemCode)) {
            selection = selection + " AND (Invoices.consumer_name LIKE ? OR Invoices.consumer_shipping LIKE ? OR Invoices.consumer_code = ? OR Invoices.consumer_phone = ?)";
            final int length = selectionArgs.length + 4;
            queryArgs = new String[length];
            System.arraycopy(selectionArgs, 0, queryArgs, 0, selectionArgs.length);
            queryArgs[length - 1] = itemCode;
            queryArgs[length - 2] = itemCode;
            queryArgs[length - 3] = Utils.likePattern(itemCode);
            queryArgs[length - 4] = Utils.likePattern(itemCode);
            final int modulo4 = allowedAny + 37;
            allowedCount = modulo4 % 128;
            final int modulo5 = modulo4 % 2;
        }
        else {
            // Without a search the base array is passed as is, so its placeholder count must match
            // the selection.
            queryArgs = selectionArgs;
        }
        StringBuilder logText = new StringBuilder();
        logText.append("consumerSalesListMode");
        logText.append(": ");
        logText.append(selection);
        Utils.log(true, decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36).intern(), logText.toString());
        final Cursor cursor = this.context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, projection, selection, queryArgs, "consumer_name");
        new QueryTask(this, new SalesListCallback(this, 30, paymentForShift, dateFilter, siteNumber, itemCode)).execute(new Cursor[] { cursor });
    }

    /**
     * Derives tax and profit for every entry in lines and appends one row per line plus a totals
     * row to rows. Nothing is cleared here, so the caller decides what rows already holds.
     */
    private void addTotalsRow() {
        Utils.log(true, decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, 36 - TextUtils.indexOf("", "", 0, 0)).intern(), "extendedProductSalesUpdate");
        final SharedPreferences preferences = Prefs.get(this.context);
        final int calcMode = this.calcMode;
        Double quantitySum = 0.0;
        // Share of the tax contained in a gross amount: rate / (1 + rate)
        Number taxShare;
        // The tax share is 0 when calcMode is 1 or the session is VAT exempt. Otherwise it is the
        // configured percentage, falling back to the default when the stored value does not parse.
        calc: {
            if (calcMode != 1) {
                final int modulo = allowedCount + 109;
                allowedAny = modulo % 128;
                if (modulo % 2 != 0) {
                    final boolean exempt = Session.isVatExempt();
                    try {
                        final int length = ((Object[]) null).length;
                    }
                    catch (Throwable t) {
                        throw t;
                    }
                    if (exempt) {
                        taxShare = quantitySum;
                        break calc;
                    }
                }
                else if (Session.isVatExempt()) {
                    taxShare = quantitySum;
                    break calc;
                }
                final String rate = preferences.getString(getStringResource(2131821943), Utils.formatNumber(TaxSettings.defaultRate));
                try {
                    // Extracts the tax already inside a gross amount. At 17% the share is 0.17 /
                    // 1.17 ≈ 0.1453, so a total of 117 holds 17 of tax.
                    taxShare = Utils.parseDouble(rate).doubleValue() / 100.0 / (Utils.parseDouble(rate).doubleValue() / 100.0 + 1.0);
                }
                catch (Exception ex) {
                    taxShare = TaxSettings.defaultRate.doubleValue() / 100.0 / (TaxSettings.defaultRate.doubleValue() / 100.0 + 1.0);
                }
            }
            else {
                taxShare = quantitySum;
            }
        }
        // All sums start from the same boxed 0.0. Double is immutable, so each reassignment below
        // leaves the others unaffected.
        Double totalSum = quantitySum;
        Double taxSum = totalSum;
        Double costSum = taxSum;
        Double profitSum = costSum;
        for (int i = 0; i < this.lines.size(); i++) {
            final int modulo = allowedCount + 53;
            allowedAny = modulo % 128;
            final int modulo2 = modulo % 2;
            // Lines with bit 0 of flags set carry no tax.
            if ((this.lines.get(i).flags & 0x1) == 0) {
                final int modulo3 = allowedCount + 19;
                allowedAny = modulo3 % 128;
                final int modulo4 = modulo3 % 2;
                this.lines.get(i).discountValue = this.lines.get(i).total * taxShare.doubleValue();
                final int modulo5 = allowedAny + 39;
                allowedCount = modulo5 % 128;
                final int modulo6 = modulo5 % 2;
            }
            else {
                this.lines.get(i).discountValue = 0.0;
            }
            // Profit is gross total minus tax minus cost (rate × quantity). With total 117, tax
            // 17, rate 50 and quantity 1, profit is 50.
            this.lines.get(i).discount = this.lines.get(i).total - this.lines.get(i).discountValue - this.lines.get(i).rate * this.lines.get(i).quantity;
            quantitySum = quantitySum.doubleValue() + this.lines.get(i).quantity;
            totalSum = totalSum.doubleValue() + this.lines.get(i).total;
            taxSum = taxSum.doubleValue() + this.lines.get(i).discountValue;
            costSum = costSum.doubleValue() + this.lines.get(i).rate * this.lines.get(i).quantity;
            profitSum = profitSum.doubleValue() + this.lines.get(i).discount;
        }
        for (int index = 0; index < this.lines.size(); ++index) {
            final int modulo = allowedCount + 75;
            allowedAny = modulo % 128;
            final int modulo2 = modulo % 2;
            final ArrayList<String[]> rows = this.rows;
            final String code = this.lines.get(index).code;
            final String id = this.lines.get(index).id;
            final String name = this.lines.get(index).name;
            final String unit = this.lines.get(index).unit;
            final String quantityText = Utils.formatAmount(this.lines.get(index).quantity);
            final String unitPriceText = Utils.formatAmount(this.lines.get(index).unitPrice);
            final String totalText = Utils.formatAmount(this.lines.get(index).total);
            final String costText = Utils.formatAmount(this.lines.get(index).rate * this.lines.get(index).quantity);
            final String discountValueText = Utils.formatAmount(this.lines.get(index).discountValue);
            final String discountText = Utils.formatAmount(this.lines.get(index).discount);
            // Column order is code, id, name, unit, quantity, unit price, total, cost, tax,
            // profit, note. The totals row below must keep the same 11 positions.
            rows.add(new String[] { code, id, name, unit, quantityText, unitPriceText, totalText, costText, discountValueText, discountText, this.lines.get(index).note });
        }
        // Only quantity, total, cost, tax and profit are summed. The label goes in the first
        // column and the rest stay blank.
        this.rows.add(new String[] { this.requireResources().getString(2131822336), "", "", "", Utils.formatAmount(quantitySum), "", Utils.formatAmount(totalSum), Utils.formatAmount(costSum), Utils.formatAmount(taxSum), Utils.formatAmount(profitSum), "" });
    }

    /**
     * Builds the sold-items report by cashier. With one entry or none in entries, the table is
     * cleared and no query runs.
     */
    final void buildReport(final int orderBy, final int period, final String key) {
        final int[] tag = { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 };
        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Utils.log(true, decode(tag, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 36).intern(), "productDeliveryByCashiersList");
        this.reportMode = orderBy;
        if (this.entries.size() <= 1) {
            this.clearRows();
            return;
        }
        this.configureColumns(7, 0);
        final String[] projection = { "Invoices.number", "Invoices.price", "Invoices.type", "Invoices.discount", "Invoices.reference_doc", "catalogtableitems.department", "catalogtableitems.name", "catalogtableitems.attribute", "OrderedItems.shopID", "OrderedItems.catalogid", "OrderedItems.quantity", "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.reference_id", "catalogtableitems.provider", "OrderedItems.alternate_name" };
        final boolean loggedIn = Session.isLoggedIn();
        String cashierId = "";
        String cashierName;
        select: {
            // A logged-in user without permission 9 always gets their own cashier, whatever is
            // selected.
            if (loggedIn) {
                final int modulo = allowedCount + 111;
                allowedAny = modulo % 128;
                final int modulo2 = modulo % 2;
                // Without this permission the report is limited to the current cashier
                if (!Session.hasPermission(9).booleanValue()) {
                    cashierId = Session.cashierId();
                    cashierName = Session.cashierName();
                    break select;
                }
            }
            final Map<String, Item> entries = this.entries;
            // Position 0, or a single entry, means all cashiers and an empty name. Otherwise the
            // id whose Item.code equals the selected key is used. When none matches, cashierId
            // stays empty, so no cashier filter applies, but the name still appears in the title.
            if (entries != null && this.selectedPosition != 0 && entries.size() > 1) {
                final int modulo = allowedAny + 13;
                allowedCount = modulo % 128;
                Iterator<String> iterator;
                if (modulo % 2 == 0) {
                    cashierName = this.keys.get(this.selectedPosition);
                    iterator = this.entries.keySet().iterator();
                    try {
                        final int n = 96 / 0;
                    }
                    catch (Throwable t) {
                        throw t;
                    }
                }
                else {
                    cashierName = this.keys.get(this.selectedPosition);
                    iterator = this.entries.keySet().iterator();
                }
                while (iterator.hasNext()) {
                    final String id = iterator.next();
                    if (this.entries.get(id) != null && this.entries.get(id).code.equals(cashierName)) {
                        cashierId = id;
                        break;
                    }
                }
            }
            else {
                cashierName = "";
            }
        }
        final String paymentForShift = this.labelFor(period);
        final String dateFilter = this.defaultLabel();
        String[] selectionArgs;
        String selection;
        if (!Utils.isEmpty(cashierId)) {
            selectionArgs = new String[] { String.valueOf(Session.retailerId()), Utils.dateFormat().format(this.fromDate.getTimeInMillis()), Utils.dateFormat().format(this.toDate.getTimeInMillis()), cashierId };
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? AND Invoices.cashier_id =? ";
        }
        else {
            selectionArgs = new String[] { String.valueOf(Session.retailerId()), Utils.dateFormat().format(this.fromDate.getTimeInMillis()), Utils.dateFormat().format(this.toDate.getTimeInMillis()) };
            selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? ";
        }
        final String search = Utils.normalize(key);
        String[] queryArgs;
        // Every search placeholder gets the same pattern, so the fill order does not matter here.
        if (!Utils.isEmpty(search)) {
            final String pattern = Utils.likePattern(search);
            selection = String.valueOf(selection) + " AND (" + "catalogtableitems" + "." + "shopid" + " LIKE ? OR " + "department" + " LIKE ? OR " + "catalogtableitems" + "." + "name" + " LIKE ? OR " + "catalogtableitems" + "." + "provider" + " LIKE ? )";
            final int length = selectionArgs.length + 4;
            queryArgs = new String[length];
            System.arraycopy(selectionArgs, 0, queryArgs, 0, selectionArgs.length);
            queryArgs[length - 1] = pattern;
            queryArgs[length - 2] = pattern;
            queryArgs[length - 3] = pattern;
            queryArgs[length - 4] = pattern;
            final int modulo = allowedAny + 73;
            allowedCount = modulo % 128;
            final int modulo2 = modulo % 2;
        }
        else {
            queryArgs = selectionArgs;
        }
        // Invoices with type bit 2048 set are always excluded. The clause is ANDed on after the
        // search clause and adds no placeholder.
        final String query = String.valueOf(selection) + " AND (Invoices.type & 2048) == 0";
        final Cursor cursor = this.context.getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI, projection, query, queryArgs, "department");
        // The lines are cleared before the task runs, so addTotalsRow in the callback sees only
        // this query's lines.
        this.lines.clear();
        final String selectedName = cashierName;
        new QueryTask(this, b -> {
            final int modulo = allowedCount + 5;
            allowedAny = modulo % 128;
            if (modulo % 2 != 0) {
                final boolean ok = b;
                try {
                    ((ConsumerSalesListFragment) null).baseHashCode();
                }
                catch (Throwable t) {
                    throw t;
                }
                // A failed load only shows a toast. The totals and title are still rebuilt with
                // whatever lines exist.
                if (!ok) {
                    Utils.toast(this.context, 2131821293, 0);
                }
            }
            else if (!b.booleanValue()) {
                Utils.toast(this.context, 2131821293, 0);
            }
            this.addTotalsRow();
            String string;
            if (this.reportMode == 54) {
                string = String.valueOf(this.requireResources().getStringArray(2130903049)[2]) + " - ";
            }
            else {
                string = this.requireResources().getString(2131822323);
            }
            String title;
            // The period and date labels are shown only for a positive period.
            if (period > 0) {
                title = string + " " + this.requireResources().getString(2131822307) + " " + paymentForShift + " " + this.requireResources().getString(2131822331) + " " + dateFilter;
                final int modulo2 = allowedCount + 5;
                allowedAny = modulo2 % 128;
                final int modulo3 = modulo2 % 2;
            }
            else {
                title = string + " " + paymentForShift;
            }
            if (!Utils.isEmpty(selectedName)) {
                title = title + " " + this.requireResources().getString(2131822293) + " " + selectedName;
            }
            if (!Utils.isEmpty(search)) {
                title = title + "  " + this.requireResources().getString(2131822330) + " '" + search + "'";
            }
            if (this.sortIndex >= 0) {
                final int modulo4 = allowedCount + 13;
                allowedAny = modulo4 % 128;
                boolean hasRows;
                if (modulo4 % 2 != 0) {
                    // More than one row means at least one data row besides the totals.
                    hasRows = (this.rows.size() > 1);
                }
                else {
                    hasRows = (this.rows.size() > 1);
                }
                if (hasRows) {
                    // The totals row stays last while the other rows are sorted
                    final String[] totals = this.rows.get(this.rows.size() - 1);
                    this.rows.remove(this.rows.size() - 1);
                    final int sortIndex = this.sortIndex;
                    Collections.sort(this.rows, new RowComparator(sortIndex, this.descending, this.indicator.columnType(sortIndex)));
                    this.rows.add(totals);
                }
            }
            this.indicator.setTitle(title);
            this.indicator.rebuild();
            this.indicator.refresh();
            // Marks the report as built only after the table has been refreshed.
            this.loaded = Boolean.TRUE;
        }).execute(new Cursor[] { cursor });
    }
    
    /**
     * Plain holder of a priced, taxed summary entry.
     */
    public static final class Summary
    {
        public double price;
        public String note;
        public int count;
        public String label;
        public double tax;
        public String id;
    }
    
    /**
     * One sold-item entry. In addTotalsRow, rate is a per-unit cost, discountValue holds the tax
     * part of total, and discount holds the profit, not a price reduction.
     */
    public static final class Line
    {
        public String id;
        public String note;
        public double total;
        public double rate;
        public double unitPrice;
        public double quantity;
        public int flags;
        public double discount;
        public String code;
        public double discountValue;
        public String name;
        public String unit;
    }
    
    /**
     * Cashier entry. code is the value compared with the selected key in buildReport.
     */
    public static final class Item
    {
        public String code;
        private String title;
        
        Item(final String code, final String title) {
            this.code = code;
            this.title = title;
        }
        
        public final String getCode() {
            return this.code;
        }
        
        public final String getTitle() {
            return this.title;
        }
    }

    /** The columns and the layout the rows are shown in. */
    int columnCount;
    int layoutMode;

    /** The period the reports cover, from the start of its first day to its end. */
    void setPeriod(final Calendar from, final Calendar to) {
        this.fromDate = from;
        this.toDate = to;
    }

    /** A tap lists the sold items by cashier again. */
    @Override
    public void onClick(final View view) {
        this.buildReport(this.reportMode, 30, "");
    }

    private void configureColumns(final int columnCount, final int layoutMode) {
        this.columnCount = columnCount;
        this.layoutMode = layoutMode;
        this.indicator.updateColumns(columnCount, layoutMode);
    }

    /** Empties the table and shows it so. */
    private void clearRows() {
        this.rows.clear();
        this.indicator.refresh();
    }

    /** The texts of the report host's context. */
    android.content.res.Resources requireResources() {
        return this.context.getResources();
    }

    /** The period's name in the title: its days, when it has a length. */
    private String labelFor(final int period) {
        return period > 0 ? String.valueOf(period) : "";
    }

    /** The period's dates in the title: "from - to". */
    private String defaultLabel() {
        return Utils.dateTimeFormat().format(this.fromDate.getTime()) + " - " + Utils.dateTimeFormat().format(this.toDate.getTime());
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(final int[] codes, final int length) {
        return "";
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
