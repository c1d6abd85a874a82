/*
 * Recomputes a sales dashboard after a background boolean task reports back. It works out each
 * sales item's fee and net in place on the presenter's item list. It then rebuilds the presenter's
 * shared table rows with per-label subtotals and a grand total, and draws a stacked bar chart with
 * one bar per distinct label. Everything is read from and written through the presenter and its
 * chart holder, so the item list must be filled before this callback runs. Any exception during
 * the rebuild is logged, and the presenter is still flagged as updated afterwards.
 */
package o;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Callback that keeps only the presenter whose items, table rows and chart it updates.
 */
public final class SalesChartUpdater implements BooleanTask.Callback {
    private SalesDashboardPresenter presenter;

    public SalesChartUpdater(SalesDashboardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Boolean errorFound) {
        // A false result shows a toast; in both cases the table and chart are rebuilt below.
        if (!errorFound) {
            AppUtils.showToast(this.presenter.context, 2131821293, 0);
        }
        // The tag is computed before the try so the final catch can log with it.
        java.lang.String tag = SalesDashboardPresenter.decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 36).intern();
        AppUtils.log(true, SalesDashboardPresenter.decodeString(new int[]{}, 36 - Color.blue(0)).intern(), "salesDailyDashboardChartUpdate");
        try {
            SharedPreferences preferences = PreferenceStore.getPreferences(this.presenter.context);
            Double salesFeeDeductionPercent;
            // Mode 1 or the global fee switch means no fee is deducted from any item.
            if (this.presenter.mode == 1 || AppState.isFeeDisabled()) {
                salesFeeDeductionPercent = Double.valueOf(0.0d);
            } else {
                // When the preference is absent, the stored percentage text falls back to the
                // default percentage.
                java.lang.String feePercentText = preferences.getString(this.presenter.resolveString(2131821943), AppUtils.numberToString(FeeDefaults.feePercent));
                // fee share of an amount that already contains the fee: p / (1 + p)
                try {
                    // Example: a stored 25 gives 0.25 / 1.25 = 0.2, so an item total of 125 yields
                    // a fee of 25.
                    salesFeeDeductionPercent = AppUtils.parseNumber(feePercentText).doubleValue() / 100.0d / ((AppUtils.parseNumber(feePercentText).doubleValue() / 100.0d) + 1.0d);
                } catch (Exception parseError) {
                    // Unparseable text uses the default percentage with the same formula instead
                    // of aborting the whole update.
                    salesFeeDeductionPercent = FeeDefaults.feePercent.doubleValue() / 100.0d / ((FeeDefaults.feePercent.doubleValue() / 100.0d) + 1.0d);
                }
            }
            // Grand sums cover every item; the group sums below are reseeded whenever the label
            // changes.
            Double grandAmount = Double.valueOf(0.0d);
            Double grandTotal = Double.valueOf(0.0d);
            Double grandFee = Double.valueOf(0.0d);
            Double grandRateAmount = Double.valueOf(0.0d);
            Double grandNet = Double.valueOf(0.0d);
            Double groupAmount = Double.valueOf(0.0d);
            Double groupTotal = Double.valueOf(0.0d);
            Double groupFee = Double.valueOf(0.0d);
            Double groupRateAmount = Double.valueOf(0.0d);
            Double groupNet = Double.valueOf(0.0d);
            for (int i = 0; i < this.presenter.salesItems.size(); i++) {
                // items with flag bit 0 set carry no fee
                if ((this.presenter.salesItems.get(i).flags & 1) == 0) {
                    SalesDashboardPresenter.SalesItem item = this.presenter.salesItems.get(i);
                    item.fee = item.total * salesFeeDeductionPercent.doubleValue();
                } else {
                    this.presenter.salesItems.get(i).fee = 0.0d;
                }
                // Net is total minus fee minus rate times amount: total 125, fee 25, rate 2 and
                // amount 10 give 80. The fee must be assigned first because net reads it.
                this.presenter.salesItems.get(i).net = (this.presenter.salesItems.get(i).total - this.presenter.salesItems.get(i).fee) - (this.presenter.salesItems.get(i).rate * this.presenter.salesItems.get(i).amount);

                grandAmount += this.presenter.salesItems.get(i).amount;
                grandTotal += this.presenter.salesItems.get(i).total;
                grandFee += this.presenter.salesItems.get(i).fee;
                grandRateAmount += (this.presenter.salesItems.get(i).rate * this.presenter.salesItems.get(i).amount);
                grandNet += this.presenter.salesItems.get(i).net;

                // Blank labels are replaced here, before the grouping loop and the chart read
                // them.
                if (AppUtils.isEmpty(this.presenter.salesItems.get(i).label)) {
                    this.presenter.salesItems.get(i).label = " ? ";
                }
            }
            // Rows are rebuilt from scratch on every call, and the first row holds the nine column
            // headings.
            this.presenter.tableRows.clear();
            java.lang.String[] headers = {this.presenter.getAppResources().getString(2131821454),
                    this.presenter.getAppResources().getString(2131821609),
                    this.presenter.getAppResources().getString(2131821075),
                    this.presenter.getAppResources().getString(2131821483),
                    this.presenter.getAppResources().getString(2131821482),
                    this.presenter.getAppResources().getString(2131822342),
                    this.presenter.getAppResources().getString(2131822354),
                    this.presenter.getAppResources().getString(2131822355),
                    this.presenter.getAppResources().getString(2131822058)};
            this.presenter.tableRows.add(headers);

            java.lang.String dayString = "";
            // A group is a run of consecutive items with the same label, so each label gets a
            // single subtotal only if the list is ordered by label. A label that reappears later
            // starts a new group and gets a second subtotal row.
            for (int i = 0; i < this.presenter.salesItems.size(); i++) {
                if (!dayString.equals(this.presenter.salesItems.get(i).label)) {
                    // close the previous group with its subtotal row
                    if (!AppUtils.isEmpty(dayString)) {
                        java.lang.String[] dailyRow = {this.presenter.getAppResources().getString(2131822336) + " " + dayString, "", "", AppUtils.formatAmount(groupAmount), "", AppUtils.formatAmount(groupTotal), AppUtils.formatAmount(groupRateAmount), AppUtils.formatAmount(groupFee), AppUtils.formatAmount(groupNet)};
                        this.presenter.tableRows.add(dailyRow);
                    }

                    dayString = this.presenter.salesItems.get(i).label;
                    // The first item of a new group seeds the group sums directly rather than
                    // adding to the previous group's values.
                    groupAmount = this.presenter.salesItems.get(i).amount;
                    groupTotal = this.presenter.salesItems.get(i).total;
                    groupFee = this.presenter.salesItems.get(i).fee;
                    groupRateAmount = this.presenter.salesItems.get(i).rate * this.presenter.salesItems.get(i).amount;
                    groupNet = this.presenter.salesItems.get(i).net;
                } else {
                    groupAmount = Double.valueOf(groupAmount.doubleValue() + this.presenter.salesItems.get(i).amount);
                    groupTotal = Double.valueOf(groupTotal.doubleValue() + this.presenter.salesItems.get(i).total);
                    groupRateAmount = Double.valueOf(groupRateAmount.doubleValue() + (this.presenter.salesItems.get(i).rate * this.presenter.salesItems.get(i).amount));
                    groupFee = Double.valueOf(groupFee.doubleValue() + this.presenter.salesItems.get(i).fee);
                    groupNet = Double.valueOf(groupNet.doubleValue() + this.presenter.salesItems.get(i).net);
                }
                // Each item row has nine cells: label, period, item name, amount, quantity, total,
                // rate times amount, fee and net, in the same order as the headers.
                this.presenter.tableRows.add(new java.lang.String[]{this.presenter.salesItems.get(i).label, this.presenter.salesItems.get(i).period, this.presenter.salesItems.get(i).itemName, AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).amount)), AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).quantity)), AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).total)), AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).rate * this.presenter.salesItems.get(i).amount)), AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).fee)), AppUtils.formatAmount(Double.valueOf(this.presenter.salesItems.get(i).net))});
            }

            // subtotal row of the last group
            java.lang.String[] dailyRow = {this.presenter.getAppResources().getString(2131822336) + " " + dayString, "", "", AppUtils.formatAmount(groupAmount), "", AppUtils.formatAmount(groupTotal), AppUtils.formatAmount(groupRateAmount), AppUtils.formatAmount(groupFee), AppUtils.formatAmount(groupNet)};
            // With an empty item list, this still adds a subtotal row with an empty label and zero
            // sums.
            this.presenter.tableRows.add(dailyRow);

            // The grand total row reuses the subtotal heading without a label and follows the same
            // nine-cell layout.
            java.lang.String[] yearlyRow = {this.presenter.getAppResources().getString(2131822336), "", "", AppUtils.formatAmount(grandAmount), "", AppUtils.formatAmount(grandTotal), AppUtils.formatAmount(grandRateAmount), AppUtils.formatAmount(grandFee), AppUtils.formatAmount(grandNet)};
            this.presenter.tableRows.add(yearlyRow);

            // Distinct labels in first-seen order; they become the chart's x labels, and each
            // label's position is its bar's index.
            ArrayList<java.lang.String> tenderTypes = new ArrayList<>();
            for (int i = 0; i < this.presenter.salesItems.size(); i++) {
                if (!AppUtils.isEmpty(this.presenter.salesItems.get(i).label)) {
                    if (!tenderTypes.contains(this.presenter.salesItems.get(i).label)) {
                        tenderTypes.add(this.presenter.salesItems.get(i).label);
                    }
                } else {
                    AppUtils.logError(true, tag, "sales chart missing item " + this.presenter.salesItems.get(i).itemName);
                }
            }

            ArrayList<BarEntry> setpointList = new ArrayList<>();

            Double[] myTotals = new Double[tenderTypes.size()];
            for (int i = 0; i < tenderTypes.size(); i++) {
                ArrayList<Float> yValsList = new ArrayList<>();

                // Every item is rescanned for each label, so the cost grows with labels times
                // items.
                for (int x = 0; x < this.presenter.salesItems.size(); x++) {
                    try {
                        if (!AppUtils.isEmpty(this.presenter.salesItems.get(x).label)) {
                            if (this.presenter.salesItems.get(x).label.equals(tenderTypes.get(i))) {
                                yValsList.add((float) this.presenter.salesItems.get(x).amount);
                                if (myTotals[i] == null) {
                                    myTotals[i] = 0.0;
                                }
                                myTotals[i] += this.presenter.salesItems.get(x).total;
                            }
                        }
                    } catch (Exception ex2) {
                        AppUtils.logError(true, tag, "sales chart inner exception " + ex2.getMessage());
                    }
                }
                float[] yValsPrimitive = new float[yValsList.size()];
                for (int x = 0; x < yValsList.size(); x++) {
                    yValsPrimitive[x] = yValsList.get(x);
                }
                // Each bar stacks the amounts of that label's items, in list order, at x index i.
                setpointList.add(new BarEntry(yValsPrimitive, i));
            }
            this.presenter.resolveString(2131820774);
            ChartViewHolder chartHolder = this.presenter.chartHolder;
            Boolean highlight = Boolean.TRUE;
            AppUtils.log(true, ChartViewHolder.decodeString(new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), "salesDailyDashboardChart");
            // The adapter is given the same tableRows list filled above, reached through the chart
            // holder's owner.
            RowsAdapter adapter = new RowsAdapter(chartHolder.context, chartHolder.owner.tableRows);
            // The column count must match the nine cells of every row built above.
            adapter.setColumnCount(9);
            AppUtils.log(true, RowsAdapter.decode(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");
            adapter.highlightColumn = -1;
            adapter.setDisplayOptions(highlight, highlight);
            chartHolder.binding.table.setAdapter(adapter);
            ArrayList<BarDataSet> dataSets = new ArrayList<>();
            // A single data set holds all bars, with 7 percent bar spacing and colours from the
            // shared chart palette.
            BarDataSet dataSet = new BarDataSet(setpointList, null);
            dataSet.setBarSpacePercent(7.0F);
            dataSet.colors = AppUtils.chartColors();
            dataSets.add(dataSet);
            ChartData<BarDataSet> data = new ChartData<>(tenderTypes, dataSets);
            chartHolder.binding.chart.setNoDataText(chartHolder.context.getResources().getString(2131820777));
            // The chart is given its no-data text and then the new data, and is invalidated so it
            // redraws.
            chartHolder.binding.chart.setData(data);
            chartHolder.binding.chart.invalidate();
        } catch (Exception ex) {
            AppUtils.logError(true, tag, "salesDailyDashboardChart exception " + ex.getMessage());
        }
        // This is set after the try, so it happens even when the rebuild threw.
        this.presenter.chartUpdated = true;
        this.presenter.chartUpdated = true;
    }
}
