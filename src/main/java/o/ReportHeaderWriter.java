/*
 * Writes the header block of a text report table into a ReportSink: an optional summary section,
 * then a heading, a title, a label, unit lines, a formatted date and a closing caption line. The
 * single method reads strings from static ValueSource and HeaderData accessors and from this
 * instance's HeaderData. It looks up labels through the Context in contextHolder and uses an empty
 * string when that Context is null. Text goes out through writeTo and separator rows through
 * sink.rows. Any Exception thrown inside is caught and logged, so the header may be left partly
 * written.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import java.util.Date;

public class ReportHeaderWriter extends app.ReportBase implements HeaderData.Named, FormatterHost.Formatter,
        LoggerHost.Loggable {
    /**
     * Both counters are static and so shared by every instance; each assignment to them in this
     * method stores a sum modulo 128.
     */
    static int counter = 1;
    static int lastCounter;
    /**
     * Every string lookup tolerates a null Context, but contextHolder itself is dereferenced
     * directly, so a null holder throws and the catch block ends the header.
     */
    ContextHolder contextHolder;
    /**
     * tableIndex is the third argument of most writeTo calls; dateColumn takes that place only for
     * the date line.
     */
    private int tableIndex;
    private int dateColumn;
    private java.lang.String tableName;
    private ReportSink sink;
    HeaderData data;
    /**
     * flag is unboxed when the unit section is chosen, so a null flag throws there and the
     * remaining header lines are never written.
     */
    private Boolean flag;

    /**
     * valueColumn and totalColumn choose how the closing caption is built, and a positive
     * tableHeaderOffset is appended to it; valueColumn is always unboxed, while totalColumn is
     * unboxed only when valueColumn is false.
     */
    private void writeTableHeader(Boolean valueColumn, Boolean totalColumn, int tableHeaderOffset) {
        char[] state = {};
        Strings.log(true, decodeString(state, Color.rgb(0, 0, 0) + 16814699).intern(), "addTXTTableHeader");

        try {
            // The whole summary block is skipped unless ValueSource.hasSummary() is true; tag
            // starts empty and serves as fallback text for the caption prefix and the mark suffix
            // further down.
            boolean hasSummary = ValueSource.hasSummary();
            java.lang.String tag = "";
            if (hasSummary) {

                // With a table name, the name is written first, then a kind-3 row, then the
                // summary value with 0 and 0. Without a name, the summary value is written with 2
                // and 1 and the kind-3 row follows it, so the row order differs between the two
                // cases.
                if (!Strings.isBlank(this.tableName)) {
                    this.sink.write(this.tableName);
                    ReportSink.Row row = new ReportSink.Row();
                    row.kind = 3;
                    this.sink.rows.add(row);

                    this.sink.writeTo(ValueSource.summaryValue(),
                            0,
                            this.tableIndex,
                            0,
                            0);
                } else {
                    this.sink.writeTo(ValueSource.summaryValue(),
                            2,
                            this.tableIndex,
                            1,
                            0);

                    ReportSink.Row row = new ReportSink.Row();
                    row.kind = 3;
                    this.sink.rows.add(row);
                }

                this.sink.writeTo(ValueSource.totalValue(),
                        0,
                        this.tableIndex,
                        0,
                        0);
                // Both branches write "label: value" using detailValue(), and only the resource
                // label differs by hasDetail(). For example, label "X" and value "5" give "X: 5";
                // with a null Context the line is ": 5".
                if (ValueSource.hasDetail()) {
                    ReportSink reportSink = this.sink;
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = contextHolder.context;
                    java.lang.String label = context == null ? "" : context.getString(2131822136);
                    reportSink.writeTo(stringBuilder.append(label).append(": ")
                            .append(ValueSource.detailValue()).toString(), 0, this.tableIndex, 0, 0);
                } else {
                    ReportSink reportSink = this.sink;
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = contextHolder.context;
                    java.lang.String label;
                    if (context == null) {
                        label = "";
                    } else {
                        label = context.getString(2131822135);
                        int next = counter + 23;
                        lastCounter = next % 128;
                    }
                    reportSink.writeTo(stringBuilder.append(label).append(": ")
                            .append(ValueSource.detailValue()).toString(), 0, this.tableIndex, 0, 0);
                }

                // The count line and the other-value line are written only when their values are
                // non-blank, in the same "label: value" form.
                if (!Strings.isBlank(ValueSource.countValue())) {
                    ReportSink reportSink = this.sink;
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = contextHolder.context;
                    java.lang.String label;
                    if (context != null) {
                        label = context.getString(2131822283);
                    } else {
                        int next = counter + 113;
                        lastCounter = next % 128;
                        label = "";
                    }
                    reportSink.writeTo(stringBuilder.append(label).append(": ")
                            .append(ValueSource.countValue()).toString(), 0, this.tableIndex, 0, 0);
                }

                if (!Strings.isBlank(ValueSource.otherValue())) {
                    ReportSink reportSink = this.sink;
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = contextHolder.context;
                    java.lang.String label;
                    if (context != null) {
                        label = context.getString(2131821520);
                    } else {
                        int next = counter + 5;
                        lastCounter = next % 128;
                        label = "";
                    }
                    reportSink.writeTo(stringBuilder.append(label).append(": ")
                            .append(ValueSource.otherValue()).toString(), 0, this.tableIndex, 0, 0);
                }
            }

            // This kind-3 row is added whether or not the summary block ran, and it separates that
            // block from the lines written below with 1 as the second argument.
            ReportSink.Row row = new ReportSink.Row();
            row.kind = 3;
            this.sink.rows.add(row);

            ReportSink reportSink1 = this.sink;
            Context context1 = contextHolder.context;
            java.lang.String heading;
            if (context1 != null) {
                heading = context1.getString(2131821068);
            } else {
                int next = lastCounter + 9;
                counter = next % 128;
                if (next % 2 == 0) {
                    int fault = 52 / 0;
                }
                heading = "";
            }
            reportSink1.writeTo(heading, 1, this.tableIndex, 0, 0);

            // A blank HeaderData.titleText() is replaced by a resource string, so a title line is
            // always written.
            if (Strings.isBlank(HeaderData.titleText())) {
                ReportSink reportSink2 = this.sink;
                Context context2 = contextHolder.context;
                reportSink2.writeTo(context2 == null ? "" : context2.getString(2131821650), 1, this.tableIndex, 0, 0);
            } else {
                this.sink.writeTo(HeaderData.titleText(), 1, this.tableIndex, 0, 0);
            }
            // The label line is written only when data.label is non-blank, as resource text, a
            // space, and then the label.
            if (!Strings.isBlank(this.data.label)) {
                ReportSink reportSink3 = this.sink;
                StringBuilder stringBuilder1 = new StringBuilder();
                Context context3 = contextHolder.context;
                reportSink3.writeTo(stringBuilder1.append(context3 == null ? "" : context3.getString(2131821168))
                        .append(" ").append(this.data.label).toString(), 1, this.tableIndex, 0, 0);
            }

            // With flag false, units appear only when the low four bits of kindCode are 2, 7, 8 or
            // 9. For example, 0x27 has low bits 7 and gets units, while 0x13 has 3 and gets
            // neither unit lines nor the trailing kind-3 row.
            if (!this.flag.booleanValue()) {
                // Unit rows only for some kinds of header
                boolean withUnits = (HeaderData.kindCode() & 0xf) == 2 || (HeaderData.kindCode() & 0xf) == 7;
                if (!withUnits) {
                    int next = counter + 101;
                    lastCounter = next % 128;
                    withUnits = (HeaderData.kindCode() & 0xf) == 8 || (HeaderData.kindCode() & 0xf) == 9;
                }
                if (withUnits) {
                    if (!Strings.isBlank(HeaderData.unitText())) {
                        ReportSink unitSink = this.sink;
                        StringBuilder unitBuilder = new StringBuilder();
                        Context unitContext = contextHolder.context;
                        unitSink.writeTo(unitBuilder.append(unitContext == null ? ""
                                : unitContext.getString(2131821173)).append(" ")
                                .append(HeaderData.unitText()).toString(), 1, this.tableIndex, 1, 0);
                    }
                    if (!Strings.isBlank(this.data.unit)) {
                        ReportSink unitSink = this.sink;
                        StringBuilder unitBuilder = new StringBuilder();
                        Context unitContext = contextHolder.context;
                        unitSink.writeTo(unitBuilder.append(unitContext != null
                                ? unitContext.getString(2131821176) : "").append(" ")
                                .append(this.data.unit).toString(), 1, this.tableIndex, 1, 0);
                    }
                    // This row is added for qualifying kinds even when both unit strings are
                    // blank.
                    ReportSink.Row unitRow = new ReportSink.Row();
                    unitRow.kind = 3;
                    this.sink.rows.add(unitRow);
                }
            } else {
                int next = counter + 71;
                lastCounter = next % 128;
                boolean unitBlank = Strings.isBlank(HeaderData.unitText());
                if (next % 2 != 0) {
                    int fault = 77 / 0;
                }
                // With flag true, unit lines are written whatever the kind code. The data unit
                // uses a different resource label joined by " : ", and no kind-3 row follows.
                if (!unitBlank) {
                    ReportSink unitSink = this.sink;
                    StringBuilder unitBuilder = new StringBuilder();
                    Context unitContext = contextHolder.context;
                    unitSink.writeTo(unitBuilder.append(unitContext == null ? ""
                            : unitContext.getString(2131821173)).append(" ")
                            .append(HeaderData.unitText()).toString(), 1, this.tableIndex, 1, 0);
                }
                if (!Strings.isBlank(this.data.unit)) {
                    ReportSink unitSink = this.sink;
                    StringBuilder unitBuilder = new StringBuilder();
                    Context unitContext = contextHolder.context;
                    unitSink.writeTo(unitBuilder.append(unitContext == null ? ""
                            : unitContext.getString(2131820861)).append(" : ")
                            .append(this.data.unit).toString(), 1, this.tableIndex, 1, 0);
                }
            }

            // data.timestamp is dereferenced directly, so a null date throws and is logged. The
            // formatted date goes to dateColumn and is followed by a kind-2 row.
            Date timestamp = this.data.timestamp;
            this.sink.writeTo(Strings.dateFormat().format(Long.valueOf(timestamp.getTime())), 1,
                    this.dateColumn, 0, 0);
            ReportSink.Row dateRow = new ReportSink.Row();
            dateRow.kind = 2;
            this.sink.rows.add(dateRow);

            // withTotals ends up as valueColumn || totalColumn.
            boolean withTotals = valueColumn.booleanValue();
            if (!withTotals) {
                int next = lastCounter + 19;
                counter = next % 128;
                boolean total = totalColumn;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                withTotals = total;
            }

            if (withTotals) {
                java.lang.String prefix;
                // The prefix is the value-column resource when valueColumn is true and the
                // total-column resource otherwise. Since tag is still empty at this point, a null
                // Context leaves the prefix as a single space.
                if (valueColumn) {
                    StringBuilder prefixBuilder = new StringBuilder();
                    Context prefixContext = contextHolder.context;
                    prefix = prefixBuilder.append(prefixContext != null ? prefixContext.getString(2131822089) : tag)
                            .append(" ").toString();
                } else {
                    StringBuilder prefixBuilder = new StringBuilder();
                    Context prefixContext = contextHolder.context;
                    if (prefixContext != null) {
                        tag = prefixContext.getString(2131822287);
                    } else {
                        int next = lastCounter + 81;
                        counter = next % 128;
                    }
                    prefix = prefixBuilder.append(tag).append(" ").toString();
                }
                // The caption is the prefix followed by DisplayText.describe of the low four bits
                // of HeaderData.typeCode and data.subtype.
                java.lang.String caption = new StringBuilder().append(prefix)
                        .append(DisplayText.describe(HeaderData.typeCode & 0xf, this.data.subtype)).toString();
                // For example, caption "Total Foo" with offset 3 becomes "Total Foo - 3"; an
                // offset of zero or below leaves it unchanged.
                java.lang.String line = tableHeaderOffset > 0
                        ? new StringBuilder().append(caption).append(" - ").append(tableHeaderOffset).toString()
                        : caption;
                // This caption always goes out with the fixed arguments 1, 1, 1, 0, not with
                // tableIndex.
                this.sink.writeTo(line, 1, 1, 1, 0);
            } else {
                // Without a value or total column, the caption comes from headerTitle(1), and a
                // note resource is appended after a space when ValueSource.hasNote() is true.
                java.lang.String caption = headerTitle(1);
                if (ValueSource.hasNote()) {
                    StringBuilder captionBuilder = new StringBuilder().append(caption).append(" ");
                    Context noteContext = contextHolder.context;
                    caption = captionBuilder.append(noteContext != null ? noteContext.getString(2131821442) : "")
                            .toString();
                }
                Context detailContext = contextHolder.context;
                java.lang.String detail = detailContext == null ? "" : detailContext.getString(2131822271);
                // A marked header gets a space and the mark resource appended to the detail text;
                // with a null Context the suffix is tag.
                if (this.data.marked) {
                    StringBuilder detailBuilder = new StringBuilder().append(detail).append(" ");
                    Context markContext = contextHolder.context;
                    if (markContext != null) {
                        tag = markContext.getString(2131821441);
                    } else {
                        int next = lastCounter + 31;
                        counter = next % 128;
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    detail = detailBuilder.append(tag).toString();
                }
                // Only one of the two strings is written: detail when there is no summary, caption
                // when there is one. In the summary case the argument set depends on whether
                // counter + 115 is odd, so it varies with the shared static counter state.
                if (!ValueSource.hasSummary()) {
                    this.sink.writeTo(detail, 1, 1, 1, 0);
                } else {
                    int next = counter + 115;
                    lastCounter = next % 128;
                    if (next % 2 != 0) {
                        this.sink.writeTo(caption, 0, 1, 0, 1);
                    } else {
                        this.sink.writeTo(caption, 1, 1, 1, 1);
                    }
                }
            }

            // A kind-2 row closes the header block, after the kind-2 row that followed the date.
            ReportSink.Row endRow = new ReportSink.Row();
            endRow.kind = 2;
            this.sink.rows.add(endRow);
        } catch (Exception e) {
            // A null exception message is appended as "null" by StringBuilder.
            StringBuilder message = new StringBuilder().append("add header exception ").append(e.getMessage());
            Strings.logError(true,
                    decodeString(new char[]{}, (android.os.Process.myTid() >> 22) + 37483).intern(),
                    message.toString());
        }
    }
}
