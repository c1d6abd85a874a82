package o;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import static o.SessionHelper.INSTANCE;

public class RefundsDashboard extends BaseFragment implements Refreshable, View.OnClickListener, DateRangePicker.Callback, Selectable, ReportExporter.Exportable, ReportPrinter.Printable {

    // Counters that pick between equivalent branches throughout the class.
    private static int flowState;
    private static int flowSeed = 1;

    private Calendar startDate;
    private Calendar endDate;
    Context context;
    ArrayList<String> periods;
    ArrayList<String[]> rows;
    Map<String, String> labels;
    int reportType;
    ReportHost host;
    int periodIndex;
    int resultCount;
    Boolean loaded;

    public static final class Item {
        public String label;
        private String value;

        Item(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public final String getLabel() {
            return label;
        }

        public final String getValue() {
            return value;
        }
    }

    public static final class Row {

        public String sku;
        public String shopId;
        public String department;
        public String name;
        public double quantity;
        public double price;
        public double total;
        public double discount;
        public double percent;
        public double average;
        public String label;
        public int rank;
    }

    public static final class Detail {
        public String id;
        public String kind;
        public int count;
        public double ratio;
        public double amount;
        public String note;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The page: its pie and its table (o.ReportHost), for today, of all sites. */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
        host = new ReportHost(inflater, container, this);
        Calendar[] today = DashboardViews.today();
        startDate = today[0];
        endDate = today[1];
        labels = new java.util.HashMap<>();
        labels.put("", "");
        periods = new ArrayList<>(java.util.Collections.singletonList(""));
        periodIndex = 0;
        rows = new ArrayList<>();
        return host.root;
    }

    /** The refunds of the code the page was opened with (argument "mode"), for today. */
    @Override
    public void onStart() {
        super.onStart();
        loadReport(getArguments() == null ? 0 : getArguments().getInt("mode"));
    }

    /** A tap loads the page again. */
    @Override
    public void onClick(View view) {
        loadReport(reportType);
    }

    /** The period's name: its first day (the count of days is not shown). */
    private String readLabel(int days) {
        return Utils.displayDateFormat().format(startDate.getTime());
    }

    /** The period's last day. */
    private String labelSuffix() {
        return Utils.displayDateFormat().format(endDate.getTime());
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeText(int[] codes, int length) {
        return "";
    }

    private void loadReport(int reportType) {

        int counter = flowSeed + 37;
        flowState = counter % 128;

        float maxVolume = AudioTrack.getMaxVolume();
        Utils.logDebug(true, decodeText(new int[]{}, 37 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), "refundsDashboard");

        String categoryLabel = readLabel(30);
        String labelSuffix = this.labelSuffix();


        String period = this.labels.get(this.periods.get(periodIndex));

        this.reportType = reportType;

        String[] projection = { "catalogtableitems.department", "catalogtableitems.name",  "catalogtableitems.shopid", "OrderedItems.quantity", "OrderedItems.price", "OrderedItems.total_price"};

        String selection = "OrderedItems.retailerid =? AND date BETWEEN ? AND ? ";
        String[] selectionArgs;
        if(Utils.isEmpty(period)) {

            counter = flowState + 35;
            flowSeed = counter % 128;

            selectionArgs = new String[]{
                    String.valueOf(INSTANCE.retailerId()),
                    Utils.dateFormat().format(this.startDate.getTimeInMillis()),
                    Utils.dateFormat().format(this.endDate.getTimeInMillis())
            };
        }
        else {

            selection += "AND site_number = ?";

            selectionArgs = new String[]{
                    String.valueOf(INSTANCE.retailerId()),
                    Utils.dateFormat().format(this.startDate.getTimeInMillis()),
                    Utils.dateFormat().format(this.endDate.getTimeInMillis()),
                    period
            };
        }

        Cursor cursor = this.context.getContentResolver().query(ReportContract.Ordered.CONTENT_URI, projection, selection, selectionArgs, "department");

        ArrayList<Row> orders = new ArrayList<>();

        if (cursor != null) {

            Exception queryException = null;
            boolean hasRows = false;

            try {
                hasRows = cursor.moveToFirst();
            } catch (Exception exception) {
                queryException = exception;
            }

            if (queryException == null && !hasRows) {
                cursor.close();
            }

            while (hasRows) {

                boolean failAfterAdd = false;

                try {
                    try {

                        int i;
                        String shopId = cursor.getString(cursor.getColumnIndex("shopid"));

                        Double amount = cursor.getDouble(cursor.getColumnIndex("total_price"));

                        if (amount.doubleValue() < 0) {

                            for (i = 0; i < orders.size(); i++) {

                                if (shopId.equals(orders.get(i).shopId)) {

                                    orders.get(i).quantity += cursor.getDouble(cursor.getColumnIndex("quantity"));
                                    orders.get(i).total += amount.doubleValue();
                                    break;
                                }
                            }

                            if (i == orders.size()) {

                                Row row = new Row();
                                row.department = cursor.getString(cursor.getColumnIndex("department"));
                                row.name = cursor.getString(cursor.getColumnIndex("name"));
                                row.shopId = shopId;
                                row.quantity = cursor.getDouble(cursor.getColumnIndex("quantity"));
                                row.price = cursor.getDouble(cursor.getColumnIndex("price"));
                                row.total = amount.doubleValue();

                                if (!Utils.isEmpty(row.name)) {

                                    counter = flowSeed + 5;
                                    flowState = counter % 128;

                                    boolean noDepartment = Utils.isEmpty(row.department);

                                    if (counter % 2 != 0) {
                                        // Dereferences null on purpose; reported as a row error below.
                                        ((RefundsDashboard) null).baseHashCode();
                                    }

                                    if (!noDepartment) {

                                        counter = flowSeed + 15;
                                        flowState = counter % 128;

                                        orders.add(row);
                                        failAfterAdd = counter % 2 != 0;
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {

                        Utils.logError(true, decodeText(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36).intern(), "refundsDashboard exception " + exception.getMessage());
                    }
                } catch (Exception exception) {
                    queryException = exception;
                    break;
                }

                if (failAfterAdd) {
                    // Dereferences null on purpose; the exception leaves this method.
                    int length = ((Object[]) null).length;
                }

                try {
                    if (cursor.moveToNext()) {
                        continue;
                    }
                } catch (Exception exception) {
                    queryException = exception;
                    break;
                }

                counter = flowSeed + 123;
                flowState = counter % 128;

                try {
                    cursor.close();
                } catch (Exception exception) {
                    queryException = exception;
                    break;
                }

                if (counter % 2 != 0) {
                    // Dereferences null on purpose; the exception leaves this method.
                    int length = ((Object[]) null).length;
                }
                break;
            }

            if (queryException != null) {

                Utils.logError(true, decodeText(new int[]{}, (android.os.Process.myPid() >> 22) + 36).intern(), "search query exception " + queryException.getMessage());

                counter = flowState + 117;
                flowSeed = counter % 128;
            }
        }

        ArrayList<Row> categories = new ArrayList<>();

        this.rows.clear();

        String[] columns = {

                this.resources().getString(2131821454),
                this.resources().getString(2131821609),
                this.resources().getString(2131821475),
                this.resources().getString(2131821431),
                this.resources().getString(2131821482),
                this.resources().getString(2131822351),
        };

        rows.add(columns);

        double sum = 0;
        double counts = 0;

        counter = flowState + 35;
        flowSeed = counter % 128;

        for (Row row : orders) {

            sum += row.total;
            counts += row.quantity;

            boolean add = true;

            for (Row category : categories) {

                String department = row.department;

                if (Utils.isEmpty(row.department)) {

                    counter = flowSeed + 45;
                    flowState = counter % 128;

                    department = "";
                }

                if (department.equals(category.department)) {

                    counter = flowState + 57;
                    flowSeed = counter % 128;

                    add = false;
                    category.quantity += row.quantity;
                    if (counter % 2 == 0) {
                        category.total = category.total % row.total;
                    } else {
                        category.total = category.total + row.total;
                    }
                    break;
                }
            }

            if (add) {

                Row category = new Row();

                category.department = row.department;
                category.total = row.total;
                category.quantity = row.quantity;

                categories.add(category);
            }
        }

        String totalLabel = this.resources().getString(2131822336);

        for (Row category : categories) {

            String department = category.department;

            for (Row order : orders) {

                if (department.equals(order.department)) {

                    counter = flowSeed + 41;
                    flowState = counter % 128;

                    String[] order_row = {
                            order.department,
                            order.name,
                            order.shopId,
                            Utils.currency(Utils.round(order.quantity)),
                            Utils.currency(order.price),
                            Utils.currency(Utils.round(order.total))
                    };

                    this.rows.add(order_row);
                }
            }

            String[] summary = { totalLabel + " "  + category.department, "", "", Utils.currency(Utils.round(category.quantity)), "", Utils.currency(Utils.round(category.total)) };

            this.rows.add(summary);
        }

        String[] total = {totalLabel, "", "", Utils.currency(Utils.round(counts)), "", Utils.currency(Utils.round(sum))};

        this.rows.add(total);

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<ChartData.Entry> values = new ArrayList<>();

        for (Row category : categories) {

            labels.add(category.department);

            float percentage = (float) (Utils.round(category.total) / Utils.round(sum)) * 100.0F;

            values.add(new ChartData.Entry(percentage, 0));
        }

        ReportHost reportHost = this.host;

        Utils.logDebug(true, ReportHost.decodeChars(new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), "refundsDashboardChart");

        PieChartData dataSet = new PieChartData(values, reportHost.context.getResources().getString(2131821767));
        dataSet.holeSize = 0;
        dataSet.prepare();
        dataSet.timestamp = Utils.timestamp();

        PieData data = new PieData(labels, dataSet);
        data.setFormatter(new ChartValueFormatter());
        data.prepareValues();
        data.prepareLabels();

        reportHost.binding.chart.setData(data);
        reportHost.binding.chart.setNoDataText(reportHost.context.getResources().getString(2131820777));
        reportHost.binding.chart.setDescription(null);
        reportHost.binding.chart.invalidate();

        ReportAdapter adapter = new ReportAdapter(reportHost.context, reportHost.report.rows);

        adapter.setMode(6);

        Utils.logDebug(true, ReportAdapter.decodeText(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");

        adapter.selected = -1;
        adapter.setFlags(true, true);

        reportHost.binding.listView.setAdapter(adapter);

        String title = this.resources().getString(2131822328) + " " + this.resources().getString(2131822307) + " " + categoryLabel + " "  + this.resources().getString(2131822331) + " " + labelSuffix;

        if(!Utils.isEmpty(period)) title += " " + this.resources().getString(2131822305) + " " + this.periods.get(periodIndex);

        this.host.showReport(title);
        this.host.refresh();
        this.loaded = true;
    }
}
