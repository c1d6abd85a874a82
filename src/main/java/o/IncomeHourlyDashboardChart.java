package o;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class IncomeHourlyDashboardChart extends BaseStatsFragment implements ChartHost, View.OnClickListener,
        DataChangeNotifier.OnDataChangeListener, OnRefreshListener, DateRangeDialog.RangeProvider,
        TableAdapter.OnItemClickListener {

    private static int flowIndex;

    private static int flowSeed = 1;

    StatsActivity activity;

    Context context;

    private Calendar startDate;

    private Calendar endDate;

    int chartType;

    private int selectedPeriod;

    Map<String, String> siteNames;

    ArrayList<String> siteNumbers;

    int siteIndex;

    ArrayList<String[]> tableRows;

    Boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The page: its chart and table (o.StatsActivity), for today, of all sites. */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
        activity = new StatsActivity(inflater, container, this);
        Calendar[] today = DashboardViews.today();
        startDate = today[0];
        endDate = today[1];
        siteNames = new java.util.HashMap<>();
        siteNames.put("", "");
        siteNumbers = new ArrayList<>(java.util.Collections.singletonList(""));
        siteIndex = 0;
        tableRows = new ArrayList<>();
        return activity.root;
    }

    /** The chart of the code the page was opened with (argument "mode"), for today. */
    @Override
    public void onStart() {
        super.onStart();
        loadHourlyChart(getArguments() == null ? 0 : getArguments().getInt("mode"), 0);
    }

    /** A tap loads the chart again. */
    @Override
    public void onClick(View view) {
        loadHourlyChart(chartType, -1);
    }

    /** The period's name: its first day. */
    private String getPeriodLabel(int period) {
        return StatsUtils.displayDateFormat().format(startDate.getTime());
    }

    /** The period's last day. */
    private String getRangeText() {
        return StatsUtils.displayDateFormat().format(endDate.getTime());
    }

    private void loadHourlyChart(int type, int period) {
        StatsUtils.logInfo(true, decodeString(new int[]{},
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36).intern(), "incomeHourlyDashboardChart");
        // -1 keeps the previously selected period
        if (period == -1) {
            period = selectedPeriod;
        } else {
            selectedPeriod = period;
        }
        // Set global report settings
        chartType = type;

        String periodLabel = getPeriodLabel(period);
        String rangeText = getRangeText();

        String sortOrder = "number";
        String selection = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
        String[] selectArgs = new String[]{
                String.valueOf(SessionHelper.getRetailerId()),
                StatsUtils.getDateFormat().format(startDate.getTimeInMillis()),
                StatsUtils.getDateFormat().format(endDate.getTimeInMillis())
        };

        String selectedSite = siteNames.get(siteNumbers.get(siteIndex));
        if (!StatsUtils.isEmpty(selectedSite)) {
            selection += "AND Invoices.site_number = ?";
            selectArgs = new String[]{
                    String.valueOf(SessionHelper.getRetailerId()),
                    StatsUtils.getDateFormat().format(startDate.getTimeInMillis()),
                    StatsUtils.getDateFormat().format(endDate.getTimeInMillis()),
                    selectedSite
            };
        }

        Double[] dailyTotals = new Double[8];
        int[] dailyCount = new int[8];
        Double total = 0D;

        for (int i = 0; i < 8; i++) {
            int step = flowSeed + 33;
            flowIndex = step % 128;
            dailyTotals[i] = 0D;
            dailyCount[i] = 0;
        }

        Calendar c = Calendar.getInstance();

        // Start querying local database
        Cursor cursor = context.getContentResolver().query(InvoicesContract.Invoices.CONTENT_URI,
                new String[]{
                        "Invoices.id",
                        "Invoices.date",
                        "Invoices.type",
                        "Invoices.received_cash",
                        "Invoices.received_check",
                        "Invoices.received_credit",
                        "Invoices.received_other"}, selection, selectArgs,
                sortOrder);

        int rows = 0;
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int invoiceInt = cursor.getInt(cursor.getColumnIndex("type")) & 0x0000000f;
                        boolean validRows = invoiceInt == 0;
                        if (!validRows) {
                            int step = flowIndex + 55;
                            flowSeed = step % 128;
                            validRows = (step % 2 == 0 ? invoiceInt == 4 : invoiceInt == 5) || invoiceInt == 4;
                        }

                        if (validRows) {
                            try {
                                Date date = StatsUtils.getDateFormat().parse(cursor.getString(cursor.getColumnIndex("date")));
                                c.setTime(date);
                                int month = c.get(Calendar.HOUR_OF_DAY);
                                final int index;

                                // Slot 0 is before 9, then two-hour slots, the last one from 21 on
                                if (month < 9) {
                                    index = 0;
                                } else {
                                    switch (month) {
                                        case 9:
                                        case 10:
                                            index = 1;
                                            break;
                                        case 11:
                                        case 12:
                                            index = 2;
                                            break;
                                        case 13:
                                        case 14:
                                            index = 3;
                                            break;
                                        case 15:
                                        case 16:
                                            index = 4;
                                            break;
                                        case 17:
                                        case 18:
                                            index = 5;
                                            break;
                                        case 19:
                                        case 20:
                                            index = 6;
                                            break;
                                        default:
                                            index = 7;
                                            break;
                                    }
                                }

                                // Sum cash, check, credit and other payments
                                dailyTotals[index] += cursor.getDouble(cursor.getColumnIndex("received_cash"));
                                dailyTotals[index] += cursor.getDouble(cursor.getColumnIndex("received_check"));
                                dailyTotals[index] += cursor.getDouble(cursor.getColumnIndex("received_credit"));
                                dailyTotals[index] += cursor.getDouble(cursor.getColumnIndex("received_other"));
                                // Increase total count
                                dailyCount[index]++;
                                rows++;
                                int step = flowSeed + 63;
                                flowIndex = step % 128;
                            } catch (Exception e) {
                                StringBuilder logMessage = new StringBuilder()
                                        .append("incomeHourlyDashboardChart exception ")
                                        .append(e.getMessage());

                                StatsUtils.logError(true, decodeString(new int[]{},
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 36).intern(), logMessage.toString());
                            }
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                StatsUtils.showToast(context, 2131821118, 0);
            }
        } catch (Exception e) {
            StringBuilder logMessage = new StringBuilder()
                    .append("search query exception ")
                    .append(e.getMessage());

            StatsUtils.logError(true, decodeString(new int[]{},
                    36 - View.resolveSizeAndState(0, 0, 0)).intern(), logMessage.toString());
        }

        if (rows != 0) {
            for (int i = 0; (i < 8 ? 32 : 85) != 85; i++) {
                int step = flowSeed + 13;
                flowIndex = step % 128;
                total += dailyTotals[i];
            }
        } else {
            int step = flowSeed + 105;
            flowIndex = step % 128;
            StatsUtils.showToast(context, 2131821669, 0);
        }

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            xVals.add("");
        }

        ArrayList<ChartData.Entry> dset = new ArrayList<>();
        dset.add(new ChartData.Entry(dailyTotals[0].floatValue(), 0));
        dset.add(new ChartData.Entry(dailyTotals[1].floatValue(), 1));
        dset.add(new ChartData.Entry(dailyTotals[2].floatValue(), 2));
        dset.add(new ChartData.Entry(dailyTotals[3].floatValue(), 3));
        dset.add(new ChartData.Entry(dailyTotals[4].floatValue(), 4));
        dset.add(new ChartData.Entry(dailyTotals[5].floatValue(), 5));
        dset.add(new ChartData.Entry(dailyTotals[6].floatValue(), 6));
        dset.add(new ChartData.Entry(dailyTotals[7].floatValue(), 7));

        tableRows.clear();
        String[] header = {
                getResources().getString(2131821388),
                getResources().getString(2131820974),
                getResources().getString(2131821182),
                getResources().getString(2131821181)
        };
        tableRows.add(header);

        for (int i = 0; i < 8; i++) {
            String[] row;

            if (total == 0) {
                row = new String[]{
                        xVals.get(i),
                        StatsUtils.formatAmount(dailyTotals[i]),
                        String.valueOf(dailyCount[i]),
                        decodeString(new int[]{},
                                (KeyEvent.getMaxKeyCode() >> 16) + 1).intern()
                };
            } else {
                row = new String[]{
                        xVals.get(i),
                        StatsUtils.formatAmount(dailyTotals[i]),
                        String.valueOf(dailyCount[i]),
                        "% " + StatsUtils.formatAmount(dailyTotals[i] / total * 100)
                };
            }
            tableRows.add(row);
        }
        // Add summary row
        String[] summary = {getResources().getString(2131822338),
                StatsUtils.formatAmount(total), String.valueOf(rows), ""};
        tableRows.add(summary);

        Boolean highlight = Boolean.TRUE;
        StatsUtils.logInfo(true,
                StatsActivity.decodeChars(new char[]{}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                "incomeHourlyDashboardChart");
        ChartDataSet dataSet = new ChartDataSet(dset,
                activity.context.getResources().getString(2131821407));
        int lineColor = StatsUtils.getColor(activity.context, 2131099700);
        dataSet.colors = new ArrayList<>();
        dataSet.colors.add(Integer.valueOf(lineColor));
        int valueColor = StatsUtils.getColor(activity.context, 2131099700);
        dataSet.valueTextColors = new ArrayList<>();
        dataSet.valueTextColors.add(Integer.valueOf(valueColor));
        dataSet.setLineWidth(3.0F);
        dataSet.setValueTextSize(10.0F);
        dataSet.drawValues = false;
        dataSet.setCircleRadius(9.0F);
        ArrayList<ChartDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        ChartData data = new ChartData(xVals, dataSets);
        activity.binding.chart.setNoDataText(activity.context.getResources().getString(2131820777));
        activity.binding.chart.setData(data);
        TableAdapter adapter = new TableAdapter(activity.context, activity.stats.tableRows);
        adapter.setColumnCount(4);
        StatsUtils.logInfo(true,
                TableAdapter.decodeString(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(),
                "setHighlightColumns");
        adapter.highlightRow = -1;
        adapter.setHighlightColumns(highlight, highlight);
        activity.binding.chart.invalidate();
        activity.binding.tableList.setAdapter(adapter);

        // Subtitle: [title] [label] [period] [from] [range], or [title] - [period]
        String title = getResources().getString(2131822310);
        if (period > 0) {
            title = title + " " + getResources().getString(2131822307) + " " + periodLabel + " " + getResources().getString(2131822331) + " " + rangeText;
        } else {
            title = title + "  -  " + periodLabel;
        }

        // Append the selected site, if any
        if (!StatsUtils.isEmpty(selectedSite)) {
            title = title + " " + getResources().getString(2131822305) + " " + siteNumbers.get(siteIndex);
        }

        activity.setSubtitle(title);
        loaded = true;
    }

    public static final class LabelValue {

        public String label;

        private String value;

        LabelValue(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        public final String getLabel() {
            return label;
        }
    }

    public static final class SummaryRow {

        public String name;

        public String subtitle;

        public String value;

        public String notes;

        public int count;

        public double sum;

        public double average;

        public double median;

        public double min;

        public String minLabel;

        public double max;

        public double total;

    }
}
