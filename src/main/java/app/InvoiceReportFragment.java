/*
 * Builds three date-bounded invoice lists for a report host: plain invoices, receipts, and
 * invoices joined with their items. show stores the host's context, table and row list, resets the
 * cashier options and site maps, then sends the call to one query method based on the low four
 * bits of the mode. Each query method loads the cashier options if needed, records the report
 * type, and sets a list mode on the table. It then builds a selection from the retailer, the
 * period, an optional LIKE search and an optional site number, queries the content resolver, and
 * passes the cursor to CursorTask with a matching list transformer. show must run before any query
 * method, because it assigns context, table, rows and the site maps that the queries dereference,
 * and onClick replays show with the stored arguments.
 */
package app;
import o.DbContract;
import o.ReportScreen;
import o.ReportTable;
import o.Session;
import o.BaseFragment;
import o.Utils;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class InvoiceReportFragment extends BaseFragment implements ReportScreen, View.OnClickListener,
        DatePickerFragment.Listener, PrintCallback, ListPickerDialog.Listener,
        FilterDialog.Listener {
    Context context;
    /**
     * Cashier choices keyed by user id, with the key "" standing for all cashiers; loadOptions
     * fills it and show replaces it with an empty map.
     */
    Map<java.lang.String, NamePair> options;
    // Counters stepped alongside the branching below.
    private static int sequence = 1;
    private static int previousSequence;
    /**
     * Maps a site key to the site number bound to the site_number filter; show seeds it with one
     * empty entry under key "".
     */
    Map<java.lang.String, java.lang.String> siteNames;
    /**
     * Selects queryInvoices' list mode: any value other than 1, including the field's default 0,
     * gives mode 6.
     */
    int state;
    /**
     * Index into siteKeys of the chosen site; show resets it to 0, the single seeded key.
     */
    int siteIndex;
    /**
     * End of the period: the upper BETWEEN bound in every query and the last day in the titles.
     */
    private Calendar toDate;
    private Calendar fromDate;
    /**
     * The same list object as the host's screen.rows after show, so clearing it here also empties
     * the host's list.
     */
    java.util.ArrayList<java.lang.String[]> rows;
    ArrayList<java.lang.String> siteKeys;
    /**
     * The mode last passed to a query method; onClick passes it back through show.
     */
    int reportType;


    /**
     * Mutable holder for one invoice: price, discount and type, with the received amount split
     * into cash, check, credit and other, plus the site name.
     */
    public static final class ReportItem {
        public java.lang.String id;
        public java.lang.String number;
        public java.lang.String date;
        public java.lang.String consumerName;
        public double price;
        public double discount;
        public int type;
        public double amountCash;
        public double amountCheck;
        public double amountCredit;
        public double amountOther;
        public java.lang.String siteName;
    }

    public static final class SummaryItem {
        public java.lang.String id;
        public java.lang.String name;
        public java.lang.String code;
        public double quantity;
        public double amount;
        public int count;
    }


    /**
     * One cashier option; loadOptions stores a user's login as first and friendly name as second,
     * and ("", "") for the all-cashiers entry.
     */
    public static final class NamePair {
        private java.lang.String second;
        public java.lang.String first;

        NamePair(java.lang.String first, java.lang.String second) {
            this.first = first;
            this.second = second;
        }

        public final java.lang.String getFirst() {
            return first;
        }

        public final java.lang.String getSecond() {
            return second;
        }
    }

    /**
     * Lists invoices newest first. directionIndex reaches getDirectionLabel, which does not read
     * it, and the InvoiceListTransformer, together with the title dates and the normalized search
     * and site values used in the query.
     */
    final void queryInvoices(final int type,
                             final int directionIndex, java.lang.String search) {
        Utils.log(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, TextUtils.indexOf("", "") + 36).intern(), "todayInvoicesListMode");
        // Reloads only when at most the all-cashiers entry is present; with no session users the
        // map stays at one entry, so each call reloads it.
        if (options.size() <= 1) {
            loadOptions();
        }
        reportType = type;
        // When state is 1, the parity of sequence + 39 picks the mode: with sequence at its
        // initial 1 the sum is 40, which is even, so mode 8 is set; an even sequence gives an odd
        // sum and mode 1.
        if (state != 1) {
            setListMode(6, 0);
        } else {
            int i = sequence + 39;
            previousSequence = i % 128;
            if (i % 2 == 0) {
                setListMode(8, 0);
            } else {
                setListMode(1, 0);
            }
        }
        // The cursor returns its columns in this order.
        java.lang.String[] projection = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.cashier_id", "Invoices.consumer_name", "Invoices.consumer_phone", "Invoices.quantity", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.tax", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.consumer_shipping"};
        rows.clear();
        java.lang.String direction = getDirectionLabel(directionIndex);
        java.lang.String cashier = getCashier();
        java.lang.String normSearch = Utils.normalize(search);
        // With show's defaults this looks up key "" and gets the seeded empty name, which the
        // branches below test with Utils.isEmpty, so no site clause is added.
        java.lang.String normSite = siteNames.get(siteKeys.get(siteIndex));
        java.lang.String where;
        java.lang.String[] params;
        // The retailer id and the two formatted period bounds fill the first three ? marks; every
        // branch starts its params with them in this order. BETWEEN includes both bounds.
        java.lang.String[] baseParams = {java.lang.String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(fromDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(toDate.getTimeInMillis()))};

        // Two choices, search given and site given, produce the selections, and each params array
        // must match its ? count; for example, search plus site without shipping gives 3 + 3 LIKE
        // + 1 = 7 values.
        if (Utils.isEmpty(normSearch)) {
            if (Utils.isEmpty(normSite)) {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
                params = baseParams;
            } else {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], normSite};
            }
        } else {
            // The same LIKE pattern is bound once for each searched column.
            java.lang.String search1 = Utils.toLikePattern(normSearch);
            // When shipping is enabled, consumer_shipping is searched too, which adds a fourth
            // LIKE value: with a site that is 3 + 4 + 1 = 8 values.
            if (!Session.isShippingEnabled()) {
                if (Utils.isEmpty(normSite)) {
                    where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.consumer_phone LIKE ? )";
                    params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search1, search1, search1};
                } else {
                    where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.consumer_phone LIKE ? ) AND Invoices.site_number =? ";
                    params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search1, search1, search1, normSite};
                }
            } else if (Utils.isEmpty(normSite)) {
                int i = sequence + 35;
                previousSequence = i % 128;
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.consumer_phone LIKE ? OR Invoices.consumer_shipping LIKE ? )";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search1, search1, search1, search1};
            } else {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.consumer_phone LIKE ? OR Invoices.consumer_shipping LIKE ? ) AND Invoices.site_number =? ";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search1, search1, search1, search1, normSite};
            }
        }
        java.lang.String selection;
        // Every variant excludes type 11 by appending this clause after the built where.
        java.lang.String selection1 = where + " AND Invoices.type != 11";
        ContentResolver resolver1 = context.getContentResolver();
        selection = selection1;
        Cursor cursor = resolver1.query(DbContract.Invoices.CONTENT_URI, projection, selection, params, "date DESC");

        // The transformer gets the same labels and filters the query used, so it can describe the
        // result it receives.
        new CursorTask(this, new InvoiceListTransformer(this, directionIndex, direction, cashier, normSearch, normSite)).execute(cursor);
    }

    /**
     * Lists receipts oldest first, with payment details per invoice. The search covers number,
     * consumer name, credit info and price, and the site filter works as in queryInvoices.
     */
    final void queryReceipts(final int type, int directionIndex, java.lang.String str) {
        int i2 = sequence + 53;
        previousSequence = i2 % 128;
        // The two branches differ only in the reload threshold: an odd sum reloads only when
        // options is empty, an even sum reloads when it holds at most one entry.
        if (i2 % 2 != 0) {
            Utils.log(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 92 << Color.blue(0)).intern(), "todayReceiptsListMode");
            if (options.size() <= 0) {
                loadOptions();
            }
        } else {
            Utils.log(true, decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - Color.blue(0)).intern(), "todayReceiptsListMode");
            if (options.size() <= 1) {
                loadOptions();
            }
        }
        reportType = type;
        // Receipts always use list mode 11, whatever the type.
        setListMode(11, 0);
        java.lang.String[] strArr = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.price", "Invoices.discount", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_check_info", "Invoices.received_credit", "Invoices.received_credit_info", "Invoices.received_other", "Invoices.received_other_info", "Invoices.reference_doc", "Invoices.type", "Invoices.consumer_id", "Invoices.consumer_phone", "Invoices.site_number", "Invoices.cashier_id", "Invoices.consumer_code"};
        java.lang.String direction = getDirectionLabel(directionIndex);
        java.lang.String cashier = getCashier();
        java.lang.String normSearch = Utils.normalize(str);
        java.lang.String normSite = siteNames.get(siteKeys.get(siteIndex));
        java.lang.String where;
        java.lang.String[] params;
        java.lang.String[] baseParams = {java.lang.String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(fromDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(toDate.getTimeInMillis()))};
        if (Utils.isEmpty(normSearch)) {
            if (Utils.isEmpty(normSite)) {
                int i3 = previousSequence + 53;
                sequence = i3 % 128;
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
                params = baseParams;
            } else {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], normSite};
            }
        } else {
            java.lang.String search = Utils.toLikePattern(normSearch);
            // The comparison is true exactly when a site is set, and that branch appends the site
            // clause with an eighth bind value.
            if ((Utils.isEmpty(normSite) ? (char) '7' : 'H') != '7') {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.received_credit_info LIKE ? OR Invoices.price LIKE ? ) AND Invoices.site_number =? ";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search, search, search, search, normSite};
            } else {
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND (Invoices.number LIKE ? OR Invoices.consumer_name LIKE ? OR Invoices.received_credit_info LIKE ? OR Invoices.price LIKE ? )";
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search, search, search, search};
            }
        }
        java.lang.String selection;
        java.lang.String selection1 = where + " AND Invoices.type != 11";
        ContentResolver resolver2 = context.getContentResolver();
        selection = selection1;
        // Oldest first, unlike the invoice list.
        Cursor cursor = resolver2.query(DbContract.Invoices.CONTENT_URI, strArr, selection, params, "date ASC");

        new CursorTask(this, new ReceiptListTransformer(this, directionIndex, direction, cashier, normSearch, normSite)).execute(cursor);
    }

    /**
     * Lists invoice lines from the InvoiceItems URI, so one invoice can appear in several rows,
     * one for each ordered item. i is stored as the report type and i2 is passed to the
     * transformer.
     */
    final void queryExtendedInvoices(final int i, final int i2, java.lang.String search) {
        int[] encoded = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        long uptimeMillis = SystemClock.uptimeMillis();
        Utils.log(true, decodeString(encoded, 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), "todayExtendedInvoiceListMode");
        if (options.size() <= 1) {
            int i3 = previousSequence + 73;
            sequence = i3 % 128;
            loadOptions();
            int i4 = previousSequence + 79;
            sequence = i4 % 128;
        }
        reportType = i;
        // The item list always uses list mode 10.
        setListMode(10, 0);
        // Combines invoice, catalog item and ordered item columns; the cursor returns them in this
        // order.
        java.lang.String[] strArr = {"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.received_credit_info", "Invoices.received_check_info", "Invoices.received_other_info", "Invoices.consumer_phone", "Invoices.site_number", "Invoices.cashier_id", "Invoices.tax_rate", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.reference_doc", "catalogtableitems.shopid", "catalogtableitems.name", "OrderedItems.alternate_name", "OrderedItems.quantity", "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.shopID", "OrderedItems.catalogid", "OrderedItems.reference_id", "Invoices.consumer_code", "Invoices.consumer_shipping"};
        java.lang.String direction = getDirectionLabel(i2);
        java.lang.String cashier = getCashier();
        java.lang.String normSearch = Utils.normalize(search);
        java.lang.String normSite = siteNames.get(siteKeys.get(siteIndex));
        java.lang.String where;
        java.lang.String[] params;
        java.lang.String[] baseParams = {java.lang.String.valueOf(Session.getRetailerId()), Utils.getDateFormat().format(Long.valueOf(fromDate.getTimeInMillis())), Utils.getDateFormat().format(Long.valueOf(toDate.getTimeInMillis()))};
        // Without a search, the site works as in the other lists. With a search, the site is
        // ignored, three LIKE values are bound for number, consumer name and shipping, and the
        // retailer filter is applied to OrderedItems.retailerid.
        if (Utils.isEmpty(normSearch)) {
            if (!Utils.isEmpty(normSite)) {
                params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], normSite};
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
            } else {
                int i5 = sequence + 47;
                previousSequence = i5 % 128;
                if (i5 % 2 != 0) {
                    try {
                        ((InvoiceReportFragment) null).opaqueHash();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
                params = baseParams;
            }
        } else {
            java.lang.String search1 = Utils.toLikePattern(normSearch);
            params = new java.lang.String[]{baseParams[0], baseParams[1], baseParams[2], search1, search1, search1};
            where = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? AND (number LIKE ? OR consumer_name LIKE ? OR consumer_shipping LIKE ?)";
        }
        java.lang.String selection = where + " AND Invoices.type != 11";
        ContentResolver resolver = context.getContentResolver();
        // Rows with the same date are ordered by ordinal, so each invoice's items stay in
        // sequence.
        Cursor cursor = resolver.query(DbContract.InvoiceItems.CONTENT_URI, strArr, selection, params, "date ASC, ordinal ASC");
        ExtendedInvoiceListTransformer transformer = new ExtendedInvoiceListTransformer(this, i2, direction, cashier, normSearch, normSite);
        new CursorTask(this, transformer).execute(cursor);
    }

    /** The table the lists are shown in (the report host's panel). */
    ReportTable table;
    /** The report host whose panel the lists' titles (o.TodayInvoicesListAction, o.TodayReceiptsListAction) set. */
    o.SummaryScreen screen;
    /** The list mode and the column set that the list is shown in. */
    int listMode;
    int columns;

    /**
     * Shows the list of the report host's mode in its panel, of all sites, for the period: the
     * invoices (mode 1), the receipts (mode 3) or the invoices with their items (mode 4).
     */
    public void show(o.SummaryScreen screen, Context context, int mode, Calendar from, Calendar to) {
        this.screen = screen;
        this.context = context;
        // These are the host's own objects, so the lists fill its panel and row list.
        this.rows = screen.rows;
        this.table = screen.panel;
        // A fresh empty map makes each query method call loadOptions on its first run.
        this.options = new java.util.HashMap<>();
        this.siteNames = new java.util.HashMap<>();
        // Seeds the site map and key list with one "" key at index 0, so the site lookup in the
        // queries finds an entry.
        this.siteNames.put("", "");
        this.siteKeys = new ArrayList<>(java.util.Collections.singletonList(""));
        this.siteIndex = 0;
        this.fromDate = from;
        this.toDate = to;
        // Only the low four bits of the mode are compared: 19 & 15 is 3, so receipts; 20 & 15 is
        // 4, so items; 1 or 17 gives invoices.
        if ((mode & 15) == 3) {
            queryReceipts(mode, 0, "");
        } else if ((mode & 15) == 4) {
            queryExtendedInvoices(mode, 0, "");
        } else {
            queryInvoices(mode, 0, "");
        }
    }

    /** A tap lists the report again. */
    @Override
    public void onClick(View view) {
        // Rebuilds all state through show, which resets the site choice and options, and then runs
        // the last mode again for the same period.
        show(screen, context, reportType, fromDate, toDate);
    }

    /** The lists' transformers: a list that could not be read says so; the list's title action titles it and shows it. */
    final void showList(Boolean ok, o.BooleanTask.Callback title) {
        // A failed read shows a toast from a string resource; the title callback runs in both
        // cases with the same flag.
        if (!ok) {
            Utils.toast(context, 2131821293, 0);
        }
        title.onResult(ok);
    }

    /** The cashiers the lists may be filtered by: all ("") and the session's users. */
    private void loadOptions() {
        // Clears first so users no longer in the session do not stay; users with the same id
        // overwrite each other's entry.
        options.clear();
        options.put("", new NamePair("", ""));
        for (o.User user : Session.getUsers()) {
            options.put(user.mId, new NamePair(user.mUser, user.mFriendlyName));
        }
    }

    /** The period's last day, the second day of the lists' titles ("from <first day> to <last day>"). */
    private java.lang.String getCashier() {
        return Utils.displayDateFormat().format(toDate.getTime());
    }

    /** The period's first day, the day the lists' titles name first. */
    private java.lang.String getDirectionLabel(int period) {
        // The argument is not read; the result depends only on fromDate.
        return Utils.displayDateFormat().format(fromDate.getTime());
    }

    /**
     * Stores both values and pushes them to the table, columns first; every call shown passes 0
     * columns.
     */
    private void setListMode(int listMode, int columns) {
        this.listMode = listMode;
        this.columns = columns;
        table.updateColumns(columns, listMode);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeString(int[] codes, int length) {
        return "";
    }

    private int opaqueHash() {
        return super.hashCode();
    }
}
