/*
 * Builds the content-provider queries behind four sales report lists, and hands each resulting
 * cursor to a CursorLoadTask paired with a list-specific loader. Each load method logs, stores the
 * mode and builds a selection scoped to the session's retailer id. The query runs on the calling
 * thread before the cursor is passed on. Cleaned search text, the startDate to endDate period and
 * the shop picked through shopIds, shopIndex and shopNames narrow the selection, and the selection
 * arguments always follow placeholder order. showList assembles the list title and refreshes the
 * table, and setupList keeps the column fields in step with the table.
 */
package app;
import o.DbContract;
import o.Session;
import o.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class SalesReportQueries extends ReportScreenBase implements ScreenListener, View.OnClickListener, SelectionDialog.Listener, ReportCallback, ValuePicker.Listener, OptionsDialog.Listener {
    /**
     * Shared static counters that the load methods step on most calls; every update keeps the
     * stored value in 0..127 by taking it modulo 128.
     */
    private static int traceCounter;
    private static int traceState = 1;
    Context context;
    /**
     * Upper bound of the report period, set to the current moment when the screen is created;
     * dated queries format it with AppUtils.dateFormat() for the BETWEEN range.
     */
    private Calendar endDate = Calendar.getInstance();
    /**
     * Cleared by loadOpenVouchers and loadVisitors before they query, so keys from a previously
     * shown list don't carry over.
     */
    ArrayList<String[]> itemKeys;
    /**
     * The list mode last loaded; onClick reads it back when it reloads the consumer list.
     */
    int mode;
    /**
     * Maps each id in shopIds to the value compared with Invoices.site_number in the site filters.
     */
    Map<String, String> shopNames;
    ArrayList<String> shopIds;
    /**
     * Index into shopIds for the selected shop; it must be in range before loadVisitors or
     * loadPcn874Report runs, as both look it up with no bounds check.
     */
    int shopIndex;
    private Calendar startDate = o.DashboardViews.today()[0];

    /**
     * Plain holder for one row of sales figures, with received payment split into cash, check and
     * credit; it has no behaviour of its own.
     */
    public static final class SalesSummary {
        public String label;
        public double total;
        public String code;
        public double tax;
        public double discount;
        public String reference;
        public double cash;
        public double check;
        public double credit;
        public String notes;
        public int count;
        public String status;
    }

    /**
     * Plain holder for one item line: amount, rate, quantity and the product's name and code.
     */
    public static final class LineItem {
        public String label;
        public double amount;
        public double rate;
        public int quantity;
        public String productName;
        public String productCode;
    }

    /**
     * Pair of strings whose first part is also a public field, while the second can only be read
     * through getSecond.
     */
    public static final class NamePair {
        public String first;
        private String second;

        NamePair(String a, String b) {
            this.first = a;
            this.second = b;
        }

        public final String getFirst() {
            return this.first;
        }

        public final String getSecond() {
            return this.second;
        }
    }


    final void loadConsumerBalances(int mode, String searchTerm) {
        int step = traceCounter + 61;
        traceState = step % 128;
        int parity = step % 2;
        AppUtils.log(true,
                decode(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, (Process.myTid() >> 22) + 36)
                        .intern(), "consumerBalanceListMode");
        // Stored before querying so that onClick, which reloads with this.mode, repeats the same
        // list.
        this.mode = mode;
        String[] outTitles;
        // Sizes the table to eight columns before the cursor is handed on.
        setupList(8, 0);
        final String[] projection = {"Invoices.id", "Invoices.consumer_name", "Invoices.consumer_row_id", "Invoices.consumer_id", "Invoices.consumer_phone", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.reference_doc", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other"};
        final String[] selectionArgs = {String.valueOf(Session.getRetailerId())};
        // Ordering by consumer_row_id puts each consumer's invoices next to each other in the
        // cursor.
        final String sortBy = "consumer_row_id";
        String filter;
        if (AppUtils.isEmpty(searchTerm)) {
            // Without a search, only the current retailer's invoices that are linked to a consumer
            // row, neither null nor empty, are listed, and the single argument is the retailer id.
            filter = "Invoices.retailerid =? AND Invoices.consumer_row_id IS NOT NULL AND Invoices.consumer_row_id <> ''";
            outTitles = selectionArgs;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Invoices.retailerid =? AND Invoices.consumer_row_id IS NOT NULL AND Invoices.consumer_row_id <> ''");
            sb.append(" AND (");
            sb.append("Invoices").append(".").append("consumer_name").append(" LIKE ? OR ").append("Invoices").append(".").append("consumer_shipping").append(" LIKE ? )");
            filter = sb.toString();
            // Three arguments in placeholder order: index 0 is the retailer id copied from
            // selectionArgs, and indexes 1 and 2 hold the same LIKE pattern for consumer_name and
            // consumer_shipping; e.g. a search of "dan" gives [retailerId, p, p], with p taken
            // from toLikePattern("dan").
            final String[] params = new String[3];
            System.arraycopy(selectionArgs, 0, params, 0, 1);
            params[2] = AppUtils.toLikePattern(searchTerm);
            params[1] = AppUtils.toLikePattern(searchTerm);
            outTitles = params;
        }
        final String filterQuery = filter;
        final String[] filterArgs = outTitles;
        // Only the cursor reaches CursorLoadTask; its loader receives the raw search term, not the
        // filter.
        final Cursor cursor = context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, projection, filterQuery, filterArgs, sortBy);
        new CursorLoadTask(this, new ConsumerBalanceLoader(this, searchTerm)).execute(cursor);
        int step2 = traceState + 113;
        traceCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    final void loadOpenVouchers(int mode, String searchTerm) {
        AppUtils.log(true,
                decode(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - TextUtils.indexOf("", "", 0, 0))
                        .intern(), "openVouchersListMode");
        this.mode = mode;
        // Six columns for this list.
        setupList(6, 0);
        final String[] projection = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.consumer_id", "Invoices.consumer_phone", "Invoices.price"};
        final String selection;
        final String[] selectionArgs;
        this.itemKeys.clear();
        // The search is cleaned before the emptiness test, so text that cleans to nothing falls
        // back to the unfiltered branch; the loader still receives the raw searchTerm.
        final String searchText = AppUtils.cleanSearchText(searchTerm);
        if (AppUtils.isEmpty(searchText)) {
            int step = traceState + 81;
            traceCounter = step % 128;
            int parity = step % 2;
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId())};
            selection = "Invoices.retailerid =?  AND Invoices.type = 12";
        } else {
            final String pattern = AppUtils.toLikePattern(searchText);
            // Five arguments: the retailer id, then one copy of the pattern for each of number,
            // consumer_name, consumer_phone and price.
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), pattern, pattern, pattern, pattern};
            selection = "Invoices.retailerid =? AND Invoices.type = 12 AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.consumer_phone LIKE ? OR Invoices.price LIKE ? )";
        }
        final String sortBy = "number";
        final Cursor cursor = context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, projection, selection, selectionArgs, sortBy);
        new CursorLoadTask(this, new OpenVouchersLoader(this, searchTerm)).execute(cursor);
        int step2 = traceState + 9;
        traceCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    final void loadVisitors(int mode, String searchTerm) {
        int step = traceState + 41;
        traceCounter = step % 128;
        int parity = step % 2;
        AppUtils.log(true,
                decode(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - ExpandableListView.getPackedPositionType(0L))
                        .intern(), "visitorsListMode");
        this.mode = mode;
        setupList(6, 0);
        final String[] projection = {"OrderedItems.invoice", "OrderedItems.invoice_row_id", "OrderedItems.alternate_name", "OrderedItems.price", "OrderedItems.catalogid", "OrderedItems.shopID", "OrderedItems.item_info"};
        // buildTitle(30) yields "30" and buildSubtitle the formatted start and end dates; both are
        // passed to the loader.
        final String activeMember = buildTitle(30);
        final String activeField = buildSubtitle();
        this.itemKeys.clear();
        final String searchText = AppUtils.cleanSearchText(searchTerm);
        // Looks up the selected shop's site value; a null or empty result leaves the site filter
        // out below.
        final String selectedShop = this.shopNames.get(this.shopIds.get(shopIndex));
        String selection;
        final String[] selectionArgs;
        if (AppUtils.isEmpty(searchText)) {
            int step2 = traceCounter + 1;
            traceState = step2 % 128;
            int parity2 = step2 % 2;
            // Three arguments: the retailer id, then the start and end dates formatted with
            // dateFormat as the BETWEEN bounds.
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), AppUtils.dateFormat().format(this.startDate.getTimeInMillis()), AppUtils.dateFormat().format(this.endDate.getTimeInMillis())};
            selection = "Invoices.retailerid =? AND Invoices.type = 11 AND ( Invoices.date BETWEEN ? AND ? )";
        } else {
            final String pattern = AppUtils.toLikePattern(searchText);
            // Argument order follows the placeholders: the retailer id, three copies of the
            // pattern for alternate_name, shopID and catalogid, then the two dates, six in all.
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), pattern, pattern, pattern, AppUtils.dateFormat().format(this.startDate.getTimeInMillis()), AppUtils.dateFormat().format(this.endDate.getTimeInMillis())};
            int step2 = traceState + 33;
            traceCounter = step2 % 128;
            int parity2 = step2 % 2;
            selection = "Invoices.retailerid =? AND ( OrderedItems.alternate_name LIKE ? OR OrderedItems.shopID LIKE ? OR OrderedItems.catalogid LIKE ? ) AND Invoices.type = 11 AND ( Invoices.date BETWEEN ? AND ? ) ";
        }
        final String[] selArgs;
        // The site condition is appended last, so its argument goes at the end of a copy one
        // element longer; e.g. the three unsearched arguments become four, with the site value at
        // index 3.
        if (!AppUtils.isEmpty(selectedShop)) {
            selection = new StringBuilder().append(selection).append(" AND Invoices.site_number =? ").toString();
            selArgs = new String[selectionArgs.length + 1];
            System.arraycopy(selectionArgs, 0, selArgs, 0, selectionArgs.length);
            selArgs[selectionArgs.length] = selectedShop;
            int step2 = traceState + 29;
            traceCounter = step2 % 128;
            int parity2 = step2 % 2;
        } else {
            selArgs = selectionArgs;
        }
        final String filterQuery = selection;
        final String[] filterArgs = selArgs;
        final String sortBy = "OrderedItems.price ASC ";
        // Reads from the invoice-items URI, ordered by item price ascending.
        final Cursor cursor = context.getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI, projection, filterQuery, filterArgs, sortBy);
        // The loader receives the site value, the period of 30 and the two title strings built
        // above.
        new CursorLoadTask(this, new VisitorsLoader(this, searchTerm, selectedShop, 30, activeMember, activeField)).execute(cursor);
    }

    private void loadPcn874Report(int mode) {
        int step = traceCounter + 81;
        traceState = step % 128;
        int parity = step % 2;
        AppUtils.log(true,
                decode(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                        .intern(), "PCN874Report");
        this.mode = mode;
        final String[] projection = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.site_number", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.received_check_info", "Invoices.received_credit_info", "Invoices.received_other_info", "Invoices.consumer_name", "Invoices.consumer_id", "Invoices.tax"};
        final String activeCode = buildTitle(30);
        final String activeName = buildSubtitle();
        final String selectedSite = shopNames.get(shopIds.get(shopIndex));
        final String selection;
        final String[] selectionArgs;
        int token;
        // token only records whether a site is selected, 12 for none and 31 for one, and the
        // branch below picks the query from it.
        if (AppUtils.isEmpty(selectedSite)) {
            token = 12;
        } else {
            token = 31;
        }
        if (token != 31) {
            int step2 = traceState + 63;
            traceCounter = step2 % 128;
            int parity2 = step2 % 2;
            selection = "Invoices.retailerid =? AND date BETWEEN ? AND ? ";
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), AppUtils.dateFormat().format(this.startDate.getTimeInMillis()), AppUtils.dateFormat().format(this.endDate.getTimeInMillis())};
        } else {
            // With a site selected, the fourth argument repeats the shopNames lookup that produced
            // selectedSite.
            selection = "Invoices.retailerid =? AND date BETWEEN ? AND ? AND site_number = ?";
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), AppUtils.dateFormat().format(this.startDate.getTimeInMillis()), AppUtils.dateFormat().format(this.endDate.getTimeInMillis()), this.shopNames.get(this.shopIds.get(shopIndex))};
        }
        // Invoices come out oldest first.
        final String sortBy = "date ASC";
        final Cursor cursor = context.getContentResolver().query(DbContract.Invoices.CONTENT_URI, projection, selection, selectionArgs, sortBy);
        // The loader receives the period, the date-range text and the site for its title.
        new CursorLoadTask(this, new Pcn874Loader(this, activeCode, activeName, selectedSite)).execute(cursor);
    }


    /** The columns and the layout the lists are shown in. */
    int columnCount;
    int layoutMode;

    /** A tap lists the consumers' invoices again. */
    @Override
    public void onClick(View view) {
        // Reloads with the current mode and no search term.
        loadConsumerBalances(mode, "");
    }

    /** The loaders: titles the list (its name, the period or search, the site) and shows it. */
    final void showList(Boolean ok, int titleId, String period, String search, String site) {
        // A failed load only adds a toast; the title is still built and the table refreshed.
        if (!ok) {
            AppUtils.toast(context, 2131821293, 0);
        }
        // The title grows in a fixed order: name, then "  -  " and the period, then the search
        // word and the term in quotes, then the site word and the site; e.g. name "Sales", period
        // "30" and site "4" give "Sales  -  30 <site word> 4".
        String title = context.getString(titleId);
        if (!AppUtils.isEmpty(period)) {
            title = title + "  -  " + period;
        }
        if (!AppUtils.isEmpty(search)) {
            title = title + "  " + context.getString(2131822330) + " '" + search + "'";
        }
        if (!AppUtils.isEmpty(site)) {
            title = title + " " + context.getString(2131822305) + " " + site;
        }
        table.setTitle(title);
        table.refresh();
    }

    /**
     * Stores the column count and layout, then passes both to the table, so the fields always
     * match what the table shows.
     */
    private void setupList(int columnCount, int layoutMode) {
        this.columnCount = columnCount;
        this.layoutMode = layoutMode;
        table.updateColumns(columnCount, layoutMode);
    }

    /** The period's name in the title: its days, when it has a length. */
    private String buildTitle(int period) {
        // Zero or a negative period yields an empty string; 30 yields "30".
        return period > 0 ? String.valueOf(period) : "";
    }

    /** The period's dates in the title: "from - to". */
    private String buildSubtitle() {
        // Both dates use dateTimeFormat here, whereas the queries format them with dateFormat.
        return AppUtils.dateTimeFormat().format(startDate.getTime()) + " - " + AppUtils.dateTimeFormat().format(endDate.getTime());
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(int[] codes, int length) {
        return "";
    }
}
