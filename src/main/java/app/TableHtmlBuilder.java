/*
 * Renders report entries as HTML tables, one table per call to appendTable. Each table goes into a
 * StringBuilder chosen from tableBuilders by orientation times hierachy. Rows come from
 * dataSource, and header cell text comes from Android string resources through contextSource. A
 * caller that fills several pages calls appendTable repeatedly, passing back the returned index as
 * the next currentIndex until all records are used.
 */
package app;
import o.ContextHolder;

import android.content.Context;
import java.util.AbstractList;
import java.util.ArrayList;

public class TableHtmlBuilder extends ReportBase implements ReportData.Callback, TouchEvents.Listener, PressEvents.Listener {
    /**
     * Used in two ways: as the number of records in one call's window, and as the weighted line
     * count at which a table is closed early.
     */
    private static final int NEXT_BREAK_SIZE = 28;
    private static final int SUMMARY_LIMIT = 45;
    private static final int TITLE_LIMIT = 116;
    static int flowResult = 1;
    static int flowSeed;
    ContextHolder contextSource;
    /**
     * Output buffers for the tables; the list must already contain an element at index orientation
     * * hierachy, or get() throws.
     */
    ArrayList<StringBuilder> tableBuilders;
    private java.lang.String tableStyle;
    /**
     * Starts as FALSE, so unboxing it in the tests below cannot fail unless it is set to null.
     */
    private Boolean plainMode = Boolean.FALSE;
    ReportData dataSource;

    /**
     * Returns the index of the first record not yet written, or 0 when dataSource has no items, in
     * which case nothing is appended at all.
     */
    private int appendTable(int orientation, int hierachy, int currentIndex, boolean endTable) {
        StringBuilder message = new StringBuilder().append("addHTMLTable ").append(orientation).append(" ").append(hierachy).append(" ")
                .append(currentIndex);
        Report.log(true, textFromChars(new char[]{}, 37483 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), message.toString());
        if (dataSource.getItemCount() == 0) {
            return 0;
        }
        ArrayList<LookupEntry> records = dataSource.getEntries();
        AbstractList<StringBuilder> stringBuilders = tableBuilders;
        int size = orientation * hierachy;
        // tableStyle is inserted as raw text into the opening tag; the five column widths add up
        // to 100%.
        stringBuilders.get(size).append("<p><table ").append(tableStyle).append(" border=1 cellpadding=1 cellspacing=1 style=\"width: 100%\">").append("<col width=16%>").append("<col width=50%>").append("<col width=8%>").append("<col width=13%>").append("<col width=13%>");
        java.lang.String empty = "";
        // The alternate header is used only outside plainMode, and it differs only in the fourth
        // and fifth resource strings. A missing context gives an empty cell instead of an
        // exception.
        if (HeaderSettings.useAlternateHeader() && !plainMode) {
            StringBuilder header = tableBuilders.get(size).append("");
            Context context1 = contextSource.context;
            java.lang.String title1;
            if (context1 == null) {
                int step = flowSeed + 21;
                flowResult = step % 128;
                int parity = step % 2;
                title1 = "";
            } else {
                title1 = context1.getString(2131821074);
                int step = flowSeed + 23;
                flowResult = step % 128;
                int parity = step % 2;
            }
            header = header.append(title1).append("").append("");
            Context context2 = contextSource.context;
            header = header.append(context2 == null ? "" : context2.getString(2131821456)).append("").append("");
            Context context3 = contextSource.context;
            java.lang.String title3;
            if (context3 == null) {
                int step = flowResult + 21;
                flowSeed = step % 128;
                int parity = step % 2;
                title3 = "";
            } else {
                title3 = context3.getString(2131821483);
            }
            header = header.append(title3).append("").append("");
            Context context4 = contextSource.context;
            header = header.append(context4 == null ? "" : context4.getString(2131821466)).append("").append("");
            Context context5 = contextSource.context;
            header.append(context5 != null ? context5.getString(2131822343) : empty).append("");
        }
        else {
            StringBuilder header = tableBuilders.get(size).append("");
            Context context1 = contextSource.context;
            java.lang.String title1;
            if (context1 == null) {
                int step = flowSeed + 99;
                flowResult = step % 128;
                if (step % 2 == 0) {
                    int trap = 19 / 0;
                }
                title1 = "";
            } else {
                title1 = context1.getString(2131821074);
            }
            header = header.append(title1).append("").append("");
            Context context2 = contextSource.context;
            header = header.append(context2 == null ? "" : context2.getString(2131821456)).append("").append("");
            Context context3 = contextSource.context;
            java.lang.String title3;
            if (context3 == null) {
                int step = flowSeed + 91;
                flowResult = step % 128;
                if (step % 2 == 0) {
                    int trap = 74 / 0;
                }
                title3 = "";
            } else {
                title3 = context3.getString(2131821483);
            }
            header = header.append(title3).append("").append("");
            Context context4 = contextSource.context;
            header = header.append(context4 == null ? "" : context4.getString(2131821482)).append("").append("");
            Context context5 = contextSource.context;
            header.append(context5 != null ? context5.getString(2131822342) : empty).append("");
        }
        // factor that takes the rate (in percent) back out of a value
        double minV = 1.0d / (dataSource.ratePercent.doubleValue() / 100.0d + 1.0d);
        int recordToken = currentIndex + 28;
        // If endTable is set, every remaining record is included, not just a window of 28.
        if (recordToken > records.size() || endTable) {
            recordToken = records.size();
        }
        int summaryLengthCount = 0;
        for (; currentIndex < recordToken; currentIndex++) {
            // The check runs before each row, so the row that takes the count to 28 or more is
            // still written, and the table closes on the next pass. Example: if every row scores
            // 2, rows 0 to 13 are written and 14 is returned.
            if (summaryLengthCount >= NEXT_BREAK_SIZE) {
                int step = flowSeed + 109;
                flowResult = step % 128;
                if (step % 2 == 0) {
                    int trap = 81 / 0;
                }
                // With endTable the limit is ignored and the loop runs to the end of the records.
                if (!endTable) {
                    tableBuilders.get(size).append("</table>");
                    return currentIndex;
                }
            }
            LookupEntry record = records.get(currentIndex);
            java.lang.String summary = record.description;
            Double v = record.percent;
            Number o = record.total;
            // Only records with flag bit 0 clear are adjusted. The total is rebuilt from the
            // rounded, formatted price times the quantity, so it matches the displayed price.
            if (plainMode && (record.flags & 1) == 0) {
                v = v.doubleValue() * minV;
                o = Report.parseNumber(Report.formatPrice(v)).doubleValue() * record.quantity.doubleValue();
            }
            // Falls back to the record's name when the description is empty.
            if (Report.isEmptyText(summary)) {
                summary = record.name;
            }
            if (!Report.isEmptyText(summary)) {
                int step = flowSeed + 91;
                flowResult = step % 128;
                int parity = step % 2;
                // A summary longer than 45 characters counts as an extra line when deciding where
                // to break.
                if (summary.length() > SUMMARY_LIMIT) {
                    summaryLengthCount++;
                }
            }
            // values are shown negated in this mode
            boolean negate = (ReportData.getModeFlags() & 0xf) == 5;
            if (!plainMode) {
                int step = flowSeed + 45;
                flowResult = step % 128;
                int parity = step % 2;
                StringBuilder row = tableBuilders.get(size).append("").append(record.code).append("").append("").append(summary).append("").append("");
                double quantity = record.quantity.doubleValue();
                // Quantity and total are negated, but the unit value v is not.
                if (negate) {
                    int next = flowResult + 97;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    quantity = -quantity;
                }
                row = row.append(Report.formatAmount(Double.valueOf(quantity))).append("").append("").append(Report.formatValue(v)).append("").append("");
                double total = o.doubleValue();
                if ((ReportData.getModeFlags() & 0xf) == 5) {
                    total = -total;
                }
                row.append(Report.formatValue(Double.valueOf(total))).append("");
            }
            else {
                StringBuilder row = tableBuilders.get(size).append("").append(record.code).append("").append("").append(summary).append("").append("");
                double quantity = record.quantity.doubleValue();
                if (negate) {
                    quantity = -quantity;
                }
                // plainMode shows v with formatPrice; the other branch uses formatValue.
                row = row.append(Report.formatAmount(Double.valueOf(quantity))).append("").append("").append(Report.formatPrice(v)).append("").append("");
                double total = o.doubleValue();
                if ((ReportData.getModeFlags() & 0xf) == 5) {
                    total = -total;
                }
                row.append(Report.formatValue(Double.valueOf(total))).append("");
            }
            // Each row costs one line on top of the extras for a long summary or a note.
            summaryLengthCount++;
            // A note adds its own row. The amount added to the count depends on the parity of
            // flowSeed + 13: either 1, plus 1 if the note exceeds 45 characters, or 45, plus 1 if
            // it exceeds 116.
            if (!Report.isEmptyText(record.note)) {
                int step = flowSeed + 13;
                flowResult = step % 128;
                if (step % 2 != 0) {
                    summaryLengthCount++;
                    if (record.note.length() > SUMMARY_LIMIT) {
                        summaryLengthCount++;
                    }
                } else {
                    summaryLengthCount += 45;
                    if (record.note.length() > TITLE_LIMIT) {
                        summaryLengthCount++;
                    }
                }
                tableBuilders.get(size).append("").append(" * ").append("").append("").append(record.note).append("");
            }
        }
        // Reached when the window or the records run out. Here currentIndex equals recordToken, so
        // the next call starts right after the last row written.
        tableBuilders.get(size).append("</table>");
        return currentIndex;
    }
}
