/*
 * Builds the text lines of an items summary from the values held in a SummaryData and appends them
 * to a SummaryList. addItemsSummary reads amount, baseAmount, rate, deduction and balance from
 * data. It takes each label from an Android string resource through the Context in contextHolder,
 * or uses an empty label when that Context is null. Each line is the label, a decoded string, a
 * formatted number and suffix, passed to addLine. A detailed path runs when Settings allows it and
 * the low four bits of SummaryData.getFlags() pick a suitable mode; otherwise a shorter
 * deduction-and-total path runs and ends with a bare entry of type 2.
 */
package app;
import o.Settings;
import o.ContextHolder;

import android.content.Context;
import android.text.TextUtils;

public class SummaryFormatter extends ReportBase implements SummaryData.Listener,
        SummaryView.Callback, UpdateHandler.Listener {
    // Counters that decide which of the equivalent branches run.
    static int branchCounter = 1;
    /**
     * Both counters stay within 0..127 in the shown code, because every update stores a
     * non-negative sum modulo 128.
     */
    static int branchState;
    ContextHolder contextHolder;
    /**
     * Appended after every formatted value that addItemsSummary writes.
     */
    private java.lang.String suffix;
    /**
     * Passed as the third addLine argument for most lines; the total line of the shorter path
     * passes 1 instead.
     */
    private int lineStyle;
    /**
     * Formatted with FormatUtils.formatRate and followed by a percent sign in the balance line of
     * the detailed path.
     */
    private Double percentage;
    /**
     * Receives every line built here, through addLine or a direct add to its entries list.
     */
    private SummaryList summaryList;
    private java.lang.String label;
    /**
     * Must be non-null, with amount, baseAmount, rate, deduction and balance set, because
     * doubleValue is called on them without null checks.
     */
    SummaryData data;

    /**
     * Writes nothing when data reports a count of zero; otherwise it writes one of two line
     * sequences, chosen by settings and flag mode.
     */
    private void addItemsSummary() {
        char[] cs = {'\u192c'};
        java.lang.String s = "";
        // The decoded text in str sits between each label's trailing space and its number.
        java.lang.String str = decrypt(cs, 3511 - TextUtils.indexOf("", "", 0)).intern();
        FormatUtils.log(true, decrypt(new char[]{}, TextUtils.lastIndexOf("", '0') + 37484).intern(),
                "addTXTItemsSummery");
        if (this.data.getCount() != 0 && this.data.getCount() != 0) {
            int i = branchCounter + 45;
            branchState = i % 128;
            int i1 = i % 2;
            double doubleValue = this.data.amount.doubleValue();
            SummaryData data = this.data;
            // Amount left after applying the rate to baseAmount, for example baseAmount 100 and
            // rate 0.2 give 100 * 0.8 = 80.
            double d = data.baseAmount.doubleValue() * (1.0 - data.rate.doubleValue());
            // Amount minus deduction, used as the closing total on both paths, for example 100 -
            // 15 = 85.
            Number number = this.data.amount.doubleValue() - FormatUtils.toDouble(this.data.deduction);
            double doubleValue1 = number.doubleValue();
            double doubleValue2 = this.data.getBalance().doubleValue();
            // The detailed path needs Settings enabled, compact mode off and a flag mode other
            // than 4; modes 9 and, on one branch, 7 also fall through to the shorter path.
            if (Settings.isEnabled() && !Settings.isCompact().booleanValue()
                    && (SummaryData.getFlags() & 0xf) != 4) {
                int i2 = branchState + 3;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                if ((SummaryData.getFlags() & 0xf) != 9) {
                    int i4 = branchCounter + 65;
                    branchState = i4 % 128;
                    // An odd counter sum tests the 0x33 flag bits instead of the mode, so the same
                    // flags can lead to either path depending on the counter.
                    if (i4 % 2 != 0 ? (SummaryData.getFlags() & 0x33) != 0
                            : (SummaryData.getFlags() & 0xf) != 7) {
                        SummaryList list = this.summaryList;
                        StringBuilder builder = new StringBuilder();
                        Context context1 = contextHolder.context;
                        StringBuilder builder1 = builder.append(context1 != null
                                ? context1.getString(2131822036) : "").append(" ").append(str);
                        // Difference between amount and the rate-adjusted base, for example 100 -
                        // 80 = 20, shown as -20 in mode 5.
                        double d1 = doubleValue - d;
                        // Mode 5 shows the values negated.
                        list.addLine(builder1.append(FormatUtils.format(Double.valueOf((SummaryData.getFlags()
                                & 0xf) == 5 ? -d1 : d1))).append(suffix).toString(), 1, lineStyle, 0, 0);
                        // The deduction lines depend on the normalized deduction: nothing when it
                        // is zero or less, one line when it is below 1, and one or two lines when
                        // it is 1 or more.
                        if (FormatUtils.normalize(FormatUtils.toDouble(this.data.deduction)) > 0.0) {
                            // Here the normalized value itself is printed, not the raw deduction.
                            if (FormatUtils.normalize(FormatUtils.toDouble(this.data.deduction)) < 1.0) {
                                SummaryList list1 = this.summaryList;
                                StringBuilder builder2 = new StringBuilder();
                                Context context2 = contextHolder.context;
                                java.lang.String s2;
                                // A missing Context still yields a line, with an empty label
                                // before the space.
                                if (context2 == null) {
                                    int i5 = branchCounter + 23;
                                    branchState = i5 % 128;
                                    if (i5 % 2 != 0) {
                                        int i6 = 86 / 0;
                                    }
                                    s2 = "";
                                } else {
                                    s2 = context2.getString(2131822139);
                                }
                                list1.addLine(builder2.append(s2).append(" ").append(str)
                                        .append(FormatUtils.format(Double.valueOf(FormatUtils.normalize(FormatUtils.toDouble(this.data.deduction)))))
                                        .append(suffix).toString(), 1, lineStyle, 0, 0);
                            } else {
                                // Mode 12 prints only the rate share of the deduction, under its
                                // own label; other modes also print the total minus balance.
                                if ((SummaryData.getFlags() & 0xf) != 12) {
                                    SummaryList list1 = this.summaryList;
                                    StringBuilder builder2 = new StringBuilder();
                                    Context context2 = contextHolder.context;
                                    java.lang.String string;
                                    if (context2 != null) {
                                        string = context2.getString(2131821207);
                                    } else {
                                        int i6 = branchCounter + 75;
                                        branchState = i6 % 128;
                                        int i7 = i6 % 2;
                                        int i8 = branchCounter + 89;
                                        branchState = i8 % 128;
                                        int i9 = i8 % 2;
                                        string = "";
                                    }
                                    StringBuilder builder3 = builder2.append(string).append(" ").append(str);
                                    SummaryData data1 = this.data;
                                    // Rate share of the deduction, for example 15 * 0.2 = 3.
                                    list1.addLine(builder3.append(FormatUtils.format(Double.valueOf(data1.deduction.doubleValue()
                                            * data1.rate.doubleValue())))
                                            .append(suffix).toString(), 1, lineStyle, 0, 0);
                                    SummaryList list2 = this.summaryList;
                                    StringBuilder builder4 = new StringBuilder();
                                    Context context3 = contextHolder.context;
                                    // Total after deduction minus balance, for example 85 - 60 =
                                    // 25; this value is never negated for mode 5.
                                    list2.addLine(builder4.append(context3 == null ? ""
                                            : context3.getString(2131822034)).append(" ").append(str)
                                            .append(FormatUtils.format(Double.valueOf(doubleValue1 - doubleValue2)))
                                            .append(suffix).toString(), 1, lineStyle, 0, 0);
                                } else {
                                    SummaryList list1 = this.summaryList;
                                    StringBuilder builder2 = new StringBuilder();
                                    Context context2 = contextHolder.context;
                                    StringBuilder builder3 = builder2.append(context2 != null
                                            ? context2.getString(2131821740) : "").append(" ").append(str);
                                    SummaryData data1 = this.data;
                                    list1.addLine(builder3.append(FormatUtils.format(Double.valueOf(data1.deduction.doubleValue()
                                            * data1.rate.doubleValue())))
                                            .append(suffix).toString(), 1, lineStyle, 0, 0);
                                }
                            }
                        }
                        SummaryList list1 = this.summaryList;
                        StringBuilder builder2 = new StringBuilder();
                        Context context2 = contextHolder.context;
                        java.lang.String string;
                        if (context2 != null) {
                            string = context2.getString(2131822355);
                        } else {
                            int i5 = branchState + 125;
                            branchCounter = i5 % 128;
                            int i6 = i5 % 2;
                            string = "";
                        }
                        // The balance line puts the rate and a percent sign before str and the
                        // balance, for example a label, " 20%", str, then 60.
                        StringBuilder builder3 = builder2.append(string).append(" ")
                                .append(FormatUtils.formatRate(percentage)).append("%")
                                .append(str);
                        double doubleValue3 = this.data.getBalance().doubleValue();
                        list1.addLine(builder3.append(FormatUtils.format(Double.valueOf((SummaryData.getFlags()
                                & 0xf) == 5 ? -doubleValue3 : doubleValue3))).append(suffix).toString(), 1,
                                lineStyle, 0, 0);
                        SummaryList list2 = this.summaryList;
                        StringBuilder builder4 = new StringBuilder();
                        Context context3 = contextHolder.context;
                        if (context3 == null) {
                            int i5 = branchState + 41;
                            branchCounter = i5 % 128;
                            int i6 = i5 % 2;
                        } else {
                            s = context3.getString(2131822037);
                        }
                        // s is still empty if the Context is null, so the label is blank.
                        StringBuilder builder5 = builder4.append(s).append(" ").append(str);
                        double doubleValue4 = number.doubleValue();
                        // The closing total line passes 2 and 1 where earlier lines pass 1 and 0.
                        list2.addLine(builder5.append(FormatUtils.format(Double.valueOf((SummaryData.getFlags()
                                & 0xf) == 5 ? -doubleValue4 : doubleValue4))).append(suffix).toString(), 2,
                                lineStyle, 1, 0);
                        // Returning here keeps the shorter path below from adding its lines as
                        // well.
                        return;
                    }
                }
            }
            // The shorter path compares the raw deduction, not the normalized one, so any positive
            // amount gets a line.
            if (FormatUtils.toDouble(this.data.deduction) > 0.0) {
                SummaryList list = this.summaryList;
                StringBuilder builder = new StringBuilder();
                Context context1 = contextHolder.context;
                StringBuilder builder1 = builder.append(context1 == null ? "" : context1.getString(2131821212))
                        .append(" ").append(str);
                double deduction = FormatUtils.toDouble(this.data.deduction);
                list.addLine(builder1.append(FormatUtils.format(Double.valueOf((SummaryData.getFlags()
                        & 0xf) == 5 ? -deduction : deduction))).append(suffix).toString(), 1, lineStyle,
                        0, 0);
            }
            SummaryList list = this.summaryList;
            StringBuilder builder = new StringBuilder();
            Context context1 = contextHolder.context;
            // s is always empty here, because its only assignment is on the path that returns.
            StringBuilder builder1 = builder.append(context1 != null ? context1.getString(2131822342) : s)
                    .append(" ").append(str);
            double doubleValue3 = number.doubleValue();
            // Mode 5 negates the total, as on the detailed path, for example 85 becomes -85.
            if ((SummaryData.getFlags() & 0xf) == 5) {
                int i2 = branchCounter + 39;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                doubleValue3 = -doubleValue3;
            }
            // Unlike the other lines, this one passes a fixed 1 instead of lineStyle.
            list.addLine(builder1.append(FormatUtils.format(Double.valueOf(doubleValue3)))
                    .append(suffix).toString(), 2, 1, 1, 0);
            SummaryList list1 = this.summaryList;
            // A type-2 entry with no text is added straight to entries, after the total line.
            SummaryList.Entry entry = new SummaryList.Entry();
            entry.type = 2;
            list1.entries.add(entry);
        }
    }
}
