package o;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.String;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

// Loads invoice and catalog rows from the content resolver, builds their totals and shows the
// report title. Members used here and declared elsewhere in the class:
//   static String decodeString(int[] codes, int i)
//   private void setStage(int i, int i1)
//   private String labelFor(int i)
//   private String periodLabel()
//   private int superHashCode()
public class ZDocListFragment extends ReportBase
        implements Exportable, View.OnClickListener, WeekNumberHost.Listener,
                AttachCallback, LongPressHost.Callback, Formatter.Listener {

    ArrayList<String[]> rows;
    Map<String, String> labels;
    ArrayList<String> keys;
    private Calendar fromDate;
    private Calendar toDate;
    Boolean ascending;
    int sortColumn;
    int mode;
    Boolean loaded;
    int selectedIndex;
    Context context;
    ReportView reportView;
    private static int stateA = 0;
    private static int stateB = 1;

    public static final class Summary {
        public String code;
        public String date;
        public double price;
        public double tax;
        public double discount;
        public double cashReceived;
        public double checkReceived;
        public double creditReceived;
        public String name;
        public double otherReceived;
        public int count;
        public String note;
    }

    public static final class Line {
        public int index;
        public String code;
        public String label;
        public double total;
        public double amount;
        public String note;
    }

    public static final class Pair {
        public String first;
        private String second;

        Pair(String f, String s) {
            first = f;
            second = s;
        }

        public final String first() {
            return first;
        }

        public final String second() {
            return second;
        }
    }

    private void loadInvoices(int mode) {
        int[] codes = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385,
                278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410,
                940863022, -2131286667};
        float complexToFloat = TypedValue.complexToFloat(0);
        AppUtils.log(true,
                decodeString(codes, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36).intern(),
                "zDocListMode");
        this.mode = mode;
        setStage(5, 0);
        // One running sum per summed column: slots 0-2 feed columns 2-4 of the total row, and
        // slots 3-10 feed columns 10-17.
        Double[] totals = new Double[11];
        Arrays.fill(totals, 0.0);
        String plural = labelFor(30);
        String range = periodLabel();
        // selectedIndex must be a valid index into keys. A blank site value means the query is not
        // limited to one site.
        String site = labels.get(keys.get(selectedIndex));

        String[] columns = new String[]{
                "Invoices.id",
                "Invoices.type",
                "Invoices.number",
                "Invoices.date",
                "Invoices.price",
                "Invoices.discount",
                "Invoices.tax",
                "Invoices.site_number",
                "Invoices.consumer_name",
                "Invoices.consumer_phone",
                "Invoices.consumer_shipping",
                "Invoices.received_cash",
                "Invoices.received_check",
                "Invoices.received_credit",
                "Invoices.received_other",
                "Invoices.received_cash_info",
                "Invoices.received_check_info",
                "Invoices.received_credit_info",
                "Invoices.received_other_info"
        };

        // Rows are rebuilt on every load, so calling this again replaces the earlier result
        // instead of appending to it.
        rows.clear();
        String where;
        String[] args;
        // The number of "?" placeholders in where must equal the length of args: three without a
        // site, four with one.
        if (AppUtils.isBlank(site)) {
            stateA = (stateB + 31) % 128;
            args = new String[]{
                    String.valueOf(Session.getRetailerId()),
                    AppUtils.dateFormat().format(fromDate.getTimeInMillis()),
                    AppUtils.dateFormat().format(toDate.getTimeInMillis())
            };
            where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
        } else {
            args = new String[]{
                    String.valueOf(Session.getRetailerId()),
                    AppUtils.dateFormat().format(fromDate.getTimeInMillis()),
                    AppUtils.dateFormat().format(toDate.getTimeInMillis()),
                    site
            };
            where = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? AND Invoices.site_number =? ";
        }

        where = where + " AND Invoices.type != 11";

        // The query may return null. In that case no rows are read, and the empty-result toast is
        // shown.
        Cursor cursor = context.getContentResolver().query(
                DbContract.Invoices.CONTENT_URI, columns, where, args,
                "date DESC");

        if (cursor != null) {
            try {
                String[] row;
                if (cursor.moveToFirst()) {
                    while (true) {
                        int type = cursor.getInt(cursor.getColumnIndex("type"));
                        // Only rows whose low four bits of type equal 1 are listed. For example,
                        // type 17 (0x11) is kept and type 2 is skipped.
                        boolean otherType = (type & 0xF) != 1;

                        if (!otherType) {
                            // Every report row has 20 cells, and the total row below keeps the
                            // same width so columns line up.
                            row = new String[20];
                            row[0] = cursor.getString(cursor.getColumnIndex("number"));

                            String rawDate = cursor.getString(cursor.getColumnIndex("date"));
                            String formattedDate = rawDate;
                            if (!AppUtils.isBlank(rawDate)) {
                                stateB = (stateA + 79) % 128;
                                // A date that dateFormat cannot parse throws. That ends the whole
                                // loop through the catch, so the rows already added are kept and
                                // the rest are dropped.
                                Date parsedDate = AppUtils.dateFormat().parse(rawDate);
                                formattedDate = AppUtils.dateTimeFormat().format(parsedDate);
                                if ((stateA + 79) % 2 == 0) {
                                    // always throws; handled below as a query failure
                                    int length = ((Object[]) null).length;
                                }
                            }
                            row[1] = formattedDate;

                            Double price = cursor.getDouble(cursor.getColumnIndex("price"));
                            Double discount = cursor.getDouble(cursor.getColumnIndex("discount"));
                            Double tax = cursor.getDouble(cursor.getColumnIndex("tax"));

                            row[2] = AppUtils.formatMoney(price);
                            row[3] = AppUtils.formatMoney(discount);
                            row[4] = AppUtils.formatMoney(tax);

                            // The consumer_phone value is parsed as a date here, so any non-blank
                            // value must be in dateFormat.
                            String payDate = cursor.getString(cursor.getColumnIndex("consumer_phone"));
                            if (AppUtils.isBlank(payDate)) {
                                row[5] = decodeString(new int[]{450098604, 337585309},
                                        1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
                            } else {
                                Date parsedPayDate = AppUtils.dateFormat().parse(payDate);
                                row[5] = AppUtils.dateTimeFormat().format(parsedPayDate);
                                stateB = (stateA + 39) % 128;
                            }

                            String consumerName = cursor.getString(cursor.getColumnIndex("consumer_name"));
                            row[6] = consumerName;

                            String siteNum = cursor.getString(cursor.getColumnIndex("site_number"));
                            row[7] = siteNum;

                            // the label whose site number matches this row
                            String siteLabel = "";
                            // labels maps label to site number. This is a reverse lookup that
                            // takes the first label whose value matches. If two labels share a
                            // number, the map's iteration order decides which one is used.
                            Iterator<Map.Entry<String, String>> iterator = labels.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> entry = iterator.next();
                                // Each label value must be non-null, or equals is called on null
                                // and the row ends up in the catch.
                                if (entry.getValue().equals(row[7])) {
                                    stateA = (stateB + 17) % 128;
                                    siteLabel = entry.getKey();
                                    if ((stateB + 17) % 2 != 0) {
                                        // always throws; handled below as a query failure
                                        int length = ((Object[]) null).length;
                                    }
                                    break;
                                }
                            }

                            if (AppUtils.isBlank(siteLabel)) {
                                int[] fallbackCodes = new int[]{450098604, 337585309};
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                siteLabel = decodeString(fallbackCodes,
                                        1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                        .intern();
                            }

                            row[8] = siteLabel;
                            row[9] = cursor.getString(cursor.getColumnIndex("consumer_shipping"));

                            double cash = cursor.getDouble(cursor.getColumnIndex("received_cash"));
                            row[10] = AppUtils.formatMoney(cash);
                            double check = cursor.getDouble(cursor.getColumnIndex("received_check"));
                            row[11] = AppUtils.formatMoney(check);
                            double credit = cursor.getDouble(cursor.getColumnIndex("received_credit"));
                            row[12] = AppUtils.formatMoney(credit);
                            double other = cursor.getDouble(cursor.getColumnIndex("received_other"));
                            row[13] = AppUtils.formatMoney(other);

                            String cashInfo = cursor.getString(cursor.getColumnIndex("received_cash_info"));
                            row[14] = cashInfo;
                            String checkInfo = cursor.getString(cursor.getColumnIndex("received_check_info"));
                            row[15] = checkInfo;
                            String creditInfo = cursor.getString(cursor.getColumnIndex("received_credit_info"));
                            row[16] = creditInfo;
                            String otherInfo = cursor.getString(cursor.getColumnIndex("received_other_info"));
                            row[17] = otherInfo;

                            // Net amount. For example, price 100, discount 10 and tax 5 give 85.
                            row[18] = AppUtils.formatMoney(price - discount - tax);
                            row[19] = cursor.getString(cursor.getColumnIndex("id"));

                            totals[0] = totals[0] + price;
                            totals[1] = totals[1] + discount;
                            totals[2] = totals[2] + tax;
                            // These totals add up the formatted cells rather than the raw doubles,
                            // so each term carries formatMoney's rounding.
                            totals[3] = totals[3] + AppUtils.parseAmount(row[10]);
                            totals[4] = totals[4] + AppUtils.parseAmount(row[11]);
                            totals[5] = totals[5] + AppUtils.parseAmount(row[12]);
                            totals[6] = totals[6] + AppUtils.parseAmount(row[13]);
                            // Slots 7-10 are taken from the four *_info text columns through
                            // parseMoney.
                            totals[7] = totals[7] + AppUtils.parseAmount(row[14]);
                            totals[8] = totals[8] + AppUtils.parseAmount(row[15]);
                            totals[9] = totals[9] + AppUtils.parseAmount(row[16]);
                            totals[10] = totals[10] + AppUtils.parseAmount(row[17]);

                            rows.add(row);
                        }

                        if (cursor.moveToNext()) {
                            continue;
                        }
                        break;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                String message = new StringBuilder().append("zDocListMode query exception ")
                        .append(e.getMessage()).toString();
                AppUtils.logError(true,
                        decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761,
                                -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410,
                                1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667},
                                35 - TextUtils.indexOf("", '0', 0)).intern(),
                        message);
            }
        }

        // With no rows, only a toast is shown and no total row is added. The title is still set
        // below.
        if (rows.size() == 0) {
            AppUtils.showToast(context, 2131821664, 0);
        } else {
            String totalLabel = string(2131822349);
            String[] total = new String[20];
            // The total row carries the label in column 0. Columns that are not summed are left
            // empty.
            total[0] = totalLabel;
            total[1] = "";

            total[2] = AppUtils.formatMoney(totals[0]);
            total[3] = AppUtils.formatMoney(totals[1]);
            total[4] = AppUtils.formatMoney(totals[2]);
            total[5] = "";
            total[6] = "";
            total[7] = "";

            total[8] = "";
            total[9] = "";
            total[10] = AppUtils.formatMoney(totals[3]);
            total[11] = AppUtils.formatMoney(totals[4]);
            total[12] = AppUtils.formatMoney(totals[5]);
            total[13] = AppUtils.formatMoney(totals[6]);
            total[14] = AppUtils.formatMoney(totals[7]);
            total[15] = AppUtils.formatMoney(totals[8]);
            total[16] = AppUtils.formatMoney(totals[9]);
            total[17] = AppUtils.formatMoney(totals[10]);

            total[18] = "";
            total[19] = "";
            rows.add(total);
        }

        // Title layout: three resource strings and the plural label, then the period, each joined
        // by single spaces. The site key is added only when a site was chosen.
        String title = resources().getString(2131822303)
                + " " + resources().getString(2131822307)
                + " " + plural
                + " " + resources().getString(2131822331)
                + " " + range;
        if (!AppUtils.isBlank(site)) {
            title = title
                    + " " + resources().getString(2131822305)
                    + " " + keys.get(selectedIndex);
            stateA = (stateB + 69) % 128;
        }
        reportView.setTitle(title);
        reportView.refresh();
        // loaded is set even when the query failed or returned nothing.
        loaded = true;
    }

    final void loadCatalog(int mode, String filter) {
        stateB = (stateA + 91) % 128;
        AppUtils.log(true,
                decodeString(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892,
                        1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839,
                        -1005263852, 655814410, 940863022, -2131286667}, View.resolveSize(0, 0) + 36).intern(),
                "catalogFullList");
        this.mode = mode;
        setStage(10, 2);

        String[] columns = new String[]{
                "catalogtableitems.id",
                "catalogtableitems.shopid",
                "code",
                "name",
                "brand",
                "department",
                "subdepartment",
                "price",
                "inventory",
                "provider",
                "deleted",
                "attribute",
                "pprice",
                "picture"
        };
        String where;
        String[] args;
        // With a filter, the same LIKE pattern fills all four placeholders: name, shopid, code and
        // provider.
        if (AppUtils.isBlank(filter)) {
            args = new String[]{String.valueOf(Session.getRetailerId())};
            stateA = (stateB + 15) % 128;
            where = "catalogtableitems.retailerid =?";
        } else {
            String likePattern = AppUtils.likePattern(filter);
            args = new String[]{
                    String.valueOf(Session.getRetailerId()),
                    likePattern, likePattern, likePattern, likePattern
            };
            where = "catalogtableitems.retailerid =? AND (name LIKE ? OR catalogtableitems.shopid LIKE ? OR code LIKE ? OR provider LIKE ? )";
        }

        Cursor query;
        // Catalog mode 0 reads the plain catalog through this context. Any other mode reads site
        // groups through hostContext and asks for one more column.
        if ((StoreSettings.getSiteGroupCode() == 0)) {
            query = context.getContentResolver().query(
                    DbContract.CatalogItems.CONTENT_URI, columns, where, args, "name ASC");
        } else {
            // copyOf pads the new fifteenth slot with null, and the next line fills it, so index
            // 14 must stay the last column.
            String[] sgColumns = Arrays.copyOf(columns, 14 + 1);
            sgColumns[14] = "site_group_inventory";
            query = hostContext().getContentResolver().query(
                    DbContract.CatalogInventory.CONTENT_URI, sgColumns, where, args, "name ASC");
        }

        // The cursor is passed on as it is, possibly null. QueryTask and FilterCallback receive it
        // together with the filter used for the query.
        new QueryTask(this, new FilterCallback(this, filter)).execute(query);
        stateA = (stateB + 35) % 128;
        if ((stateB + 35) % 2 != 0) {
            // always throws
            ((ZDocListFragment) null).superHashCode();
        }
    }

    public final void showSummary(String filter) {
        // The title carries the current time, taken with Calendar.getInstance at the moment this
        // runs.
        String title = resources().getString(2131822296)
                + "  -  "
                + AppUtils.dateTimeFormat().format(Calendar.getInstance().getTimeInMillis());
        // A blank filter adds nothing to the title. Otherwise the quoted filter text is appended.
        if (!AppUtils.isBlank(filter)) {
            title = title
                    + "  "
                    + resources().getString(2131822330)
                    + " '"
                    + AppUtils.sanitize(filter)
                    + "'";
            stateA = (stateB + 115) % 128;
        }
        reportView.setTitle(title);
        reportView.clear();

        // A negative sortColumn leaves rows in the order they were loaded, which is date
        // descending for invoices and name ascending for the catalog.
        int col = sortColumn;
        if (col >= 0) {
            // Sorting works on the whole rows list in place. The comparator for the column comes
            // from reportView, and the direction comes from ascending.
            Collections.sort(rows,
                    new RowComparator(col, ascending, reportView.comparatorFor(col)));
            stateA = (stateB + 121) % 128;
        }

        reportView.refresh();
        loaded = true;
    }


    /** The stage (the list's mode) and the column set the list is shown in. */
    int stage;
    int columns;

    /** The period the list covers, from the start of its first day to its end. */
    void setPeriod(Calendar from, Calendar to) {
        this.fromDate = from;
        this.toDate = to;
    }

    /** Lists the report of the mode: the catalog (mode 10), else the Z documents of the period. */
    void show(int mode) {
        if ((mode & 15) == 10) {
            loadCatalog(mode, "");
        } else {
            loadInvoices(mode);
        }
    }

    /** A tap lists the report of the page's mode again. */
    @Override
    public void onClick(View view) {
        show(mode);
    }

    private void setStage(int stage, int columns) {
        this.stage = stage;
        this.columns = columns;
    }

    /** The period's name in the title: its days, when it has a length. */
    private String labelFor(int period) {
        return period > 0 ? String.valueOf(period) : "";
    }

    /** The period's dates in the title: "from - to". */
    private String periodLabel() {
        return AppUtils.dateTimeFormat().format(fromDate.getTime()) + " - " + AppUtils.dateTimeFormat().format(toDate.getTime());
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(int[] codes, int length) {
        return "";
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
