package o;
import android.content.Context;
import android.database.Cursor;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.lang.String;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

public class IncomeDailyDashboardChart extends BaseStatsFragment implements ReportListener,View.OnClickListener,WeekPicker.Listener,PrintListener,RangePicker.Listener,SitePicker.Listener {

  // Rolling branch counters, updated as the report code runs.
  private static int flowState;
  private static int flowCounter = 1;

  IncomeBinding binding;
  private Calendar startDate;
  private Calendar endDate;
  int sitePosition;
  int reportPeriod;
  ArrayList<String[]> summaryRows;
  ArrayList<String[]> detailRows;
  Context context;

  Map<String, String> siteNames;
  ArrayList<String> siteIds;

  Boolean dataLoaded;

  public static final class TextPair {
    public String first;
    private String second;

    TextPair(String first, String second) {
      this.first = first;
      this.second = second;
    }

    public final String getFirst() {
      return first;
    }

    public final String getSecond() {
      return second;
    }
  }

  public static final class IncomeRow {
    public String label;
    public double cash;
    public String date;
    public double check;
    public double credit;
    public String site;
    public double other;
    public double total;
    public double average;
    public String user;
    public int count;
    public String type;
  }

  public static final class SummaryRow {
    public String label;
    public double amount;
    public double average;
    public int count;
    public String name;
    public String value;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /** The page: its pie and its two tables (o.IncomeBinding), for today, of all sites. */
  @Override
  public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
    binding = new IncomeBinding(inflater, container, this);
    Calendar[] today = DashboardViews.today();
    startDate = today[0];
    endDate = today[1];
    siteNames = new java.util.HashMap<>();
    siteNames.put("", "");
    siteIds = new ArrayList<>(java.util.Collections.singletonList(""));
    sitePosition = 0;
    summaryRows = new ArrayList<>();
    detailRows = new ArrayList<>();
    return binding.root;
  }

  /** The income of the code the page was opened with (argument "mode"), for today. */
  @Override
  public void onStart() {
    super.onStart();
    loadIncomeReport(getArguments() == null ? 0 : getArguments().getInt("mode"), 0);
  }

  /** A tap loads the page again. */
  @Override
  public void onClick(View view) {
    loadIncomeReport(reportPeriod, 0);
  }

  /** The period's name: its first day. */
  private String getPeriodName(int position) {
    return Utils.displayDateFormat().format(startDate.getTime());
  }

  /** The period's last day. */
  private String setDateRangeText() {
    return Utils.displayDateFormat().format(endDate.getTime());
  }

  private void loadIncomeReport(final int typeId, final int position) {
    int step = flowCounter + 39;
    flowState = step % 128;
    Utils.logDebug(true, decodeString(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), "incomeDailyDashboardChart");
    String periodName = getPeriodName(position);
    String dateRangeText = setDateRangeText();
    String siteNumber = siteNames.get(siteIds.get(sitePosition));
    reportPeriod = typeId;


    final String[] projection = {
        "Invoices.id",
        "Invoices.type",

        "Invoices.received_cash",
        "Invoices.received_check",
        "Invoices.received_credit",
        "Invoices.received_other"
    };

    String selection = "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ? ";
    String[] selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), Utils.dateFormat().format(startDate.getTimeInMillis()), Utils.dateFormat().format(endDate.getTimeInMillis())};
    if (!Utils.isEmpty(siteNumber)) {
      String siteSelection = selection + "AND Invoices.site_number = ?";
      String[] siteArgs = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
      siteArgs[selectionArgs.length] = siteNumber;
      selection = siteSelection;
      selectionArgs = siteArgs;
    }


    final String sortOrder = "number";
    int rows = 0;


    Cursor c = context.getContentResolver().query(
        DataContract.Invoices.CONTENT_URI,  // Uri
        projection,  // Projection
        selection,  // Selection
        selectionArgs,  // Selection args
        sortOrder); // Sort order
    Double cash = 0.0;
    Double check = 0.0;
    Double credit = 0.0;
    Double other = 0.0;
    if ((c != null)) {
      try {
        if (c.moveToFirst()) {
          do {
            int type = c.getInt(c.getColumnIndex("type")) & 0x0f;
            // Types 0 and 5 always count; otherwise 2 or 4 count, depending on the counter's parity.
            boolean include = type == 0 || type == 5;
            if (!include) {
              int next = flowState + 99;
              flowCounter = next % 128;
              include = (next % 2 == 0) ? type == 2 : type == 4;
            }
            if (!include) {
              continue;
            }

            cash = cash + c.getDouble(c.getColumnIndex("received_cash"));
            check = check + c.getDouble(c.getColumnIndex("received_check"));
            credit = credit + c.getDouble(c.getColumnIndex("received_credit"));
            other = other + c.getDouble(c.getColumnIndex("received_other"));

            rows++;
          } while (c.moveToNext());
        }
        c.close();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Utils.logDebug(true, decodeString(new int[]{}, 36 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern(), "incomeChart" + " counter: " + rows);
      } catch (Exception e) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Utils.logError(true, decodeString(new int[]{}, 37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), "search query exception " + e.getMessage());
      }
    }
    else {
      int next = flowState + 73;
      flowCounter = next % 128;
    }
    if (rows == 0) {
      int next = flowState + 17;
      flowCounter = next % 128;
      Utils.showToast(context, 2131821664, 0);
    }

    Double total = cash + check + credit + other;
    ArrayList<String> labels = new ArrayList<>();
    labels.add(getTextResources().getString(2131821038));
    labels.add(getTextResources().getString(2131821057));
    labels.add(getTextResources().getString(2131821164));
    labels.add(getTextResources().getString(2131821733));


    ArrayList<ChartData.Entry> entries = new ArrayList<ChartData.Entry>();
    entries.add(new ChartData.Slice((float) (cash / total) * 100f, 0));
    entries.add(new ChartData.Slice((float) (check / total) * 100f, 1));
    entries.add(new ChartData.Slice((float) (credit / total) * 100f, 2));
    entries.add(new ChartData.Slice((float) (other / total) * 100f, 3));


    detailRows.clear();
    detailRows.add(new String[]{ getTextResources().getString(2131822337), getTextResources().getString(2131821183), getTextResources().getString(2131821180) });
    if (rows != 0) {
      detailRows.add(new String[]{ Utils.formatAmount(total), String.valueOf(rows), Utils.formatAmount(total / rows) });
      int next = flowCounter + 29;
      flowState = next % 128;
    }
    else {
      detailRows.add(new String[]{ "0", "0", "0" });
    }

    summaryRows.clear();
    summaryRows.add(new String[]{ getTextResources().getString(2131821754), "", "" });
    summaryRows.add(new String[]{ getTextResources().getString(2131821038), Utils.formatAmount(cash), "" });
    summaryRows.add(new String[]{ getTextResources().getString(2131821057), Utils.formatAmount(check), "" });
    summaryRows.add(new String[]{ getTextResources().getString(2131821164), Utils.formatAmount(credit), "" });
    summaryRows.add(new String[]{ getTextResources().getString(2131821733), Utils.formatAmount(other), "" });
    summaryRows.add(new String[]{ getTextResources().getString(2131822337), Utils.formatAmount(total), "" });

    IncomeBinding binding = this.binding;
    Boolean enabled = Boolean.TRUE;
    Utils.logDebug(true, IncomeBinding.decode(new char[]{}, -MotionEvent.axisFromString("")).intern(), "incomeDailyDashboardChart");

    ChartDataSet dataSet = new ChartDataSet(entries, binding.context.getResources().getString(2131821766));
    dataSet.spacing = 0.0F;
    dataSet.applyDefaults();
    dataSet.colors = Utils.chartColors();
    ChartDataGroup<ChartDataSet> chartData = new PieDataGroup(labels, dataSet);
    chartData.setFormatter(new LabelFormatter());
    chartData.applyStyle();
    chartData.refresh();
    binding.views.chart.setData(chartData);
    binding.views.chart.setNoDataText(binding.context.getResources().getString(2131820777));
    binding.views.chart.setDescription(null);
    binding.views.chart.invalidate();

    TableAdapter detailAdapter = new TableAdapter(binding.context, binding.owner.detailRows);
    detailAdapter.setColumns(3);
    Utils.logDebug(true, TableAdapter.decode(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");
    detailAdapter.highlightColumn = -1;
    detailAdapter.setOptions(enabled, Boolean.FALSE);
    binding.views.detailTable.setAdapter(detailAdapter);

    TableAdapter summaryAdapter = new TableAdapter(binding.context, binding.owner.summaryRows);
    summaryAdapter.setColumns(2);
    Utils.logDebug(true, TableAdapter.decode(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");
    summaryAdapter.highlightColumn = -1;
    summaryAdapter.setOptions(enabled, enabled);
    binding.views.summaryTable.setAdapter(summaryAdapter);

    StringBuilder buffer = new StringBuilder();

    buffer.append(getTextResources().getString(2131822309));
    if (position > 0) {
      buffer.append(" " + getTextResources().getString(2131822307) + " " + periodName);
      buffer.append(" " + getTextResources().getString(2131822331) + " " + dateRangeText);
      int next = flowCounter + 81;
      flowState = next % 128;
    }
    else {
      buffer.append(" " + periodName);
    }

    if (!Utils.isEmpty(siteNumber)) {
      buffer.append(" " + getTextResources().getString(2131822305) + " " + siteIds.get(sitePosition));
    }


    this.binding.setHeaderText(buffer.toString());

    dataLoaded = true;
  }

}
