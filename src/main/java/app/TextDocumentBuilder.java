/*
 * Builds a text report from the current Summary in fixed steps: an opening entry, optional header
 * and title, details chosen by the low four flag bits, then per-entry sections when enabled. When
 * showSummary is set, it adds a summary block of heading, date, title, name, one line per entry
 * and closing rows. That block goes into the main report or into the second extra section, and a
 * copy filtered by flag bit 0x40 goes into the first extra section. Entries with bit 0x10 then get
 * their own sections, and a row of kind 6 marks a positive rounded balance.
 */
package app;
import o.LogUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/** Builds the text document sections from the current summary. */
public class TextDocumentBuilder extends ReportBase implements Summary.Listener,
        OutputTarget.Writer, Formatting.Callback {
    static int branchCounter = 1;
    static int branchToggle;
    ResourcesHolder resources;
    /**
     * Only unboxed when enabled is true, so it must be non-null then; unboxing a null Boolean
     * throws NullPointerException.
     */
    Boolean isChanged;
    private java.lang.String headerPrefix;
    SharedPreferences preferences;
    /**
     * Passed as the third addLine argument for the title, name, entry, note and fallback lines of
     * every summary block.
     */
    private int columnWidth;
    /**
     * Used only for the date line of each summary block.
     */
    private int alignment;
    /**
     * Unboxed directly, so it must be set before createTextDocument runs; it gates the whole
     * summary block.
     */
    private Boolean showSummary;
    /**
     * Null unless useTable is true and the configured section count is positive. Index 1 is
     * written only when the length exceeds one, and index 0 only when the length is at least one.
     */
    private ReportSection[] sections;
    /**
     * A null value is treated as false and replaced with FALSE on the first call.
     */
    Boolean enabled;
    /**
     * Replaced with a fresh ReportSection at the start of every call, so rows from an earlier call
     * are dropped.
     */
    private ReportSection report;
    /**
     * Entries whose prefix starts with this string are skipped in every loop except the
     * flagged-detail loop near the end. It must be non-null, because String.startsWith throws on a
     * null argument.
     */
    private java.lang.String ignoredPrefix;
    /**
     * When true, extra sections are created, and the summary may be split into them.
     */
    private Boolean useTable;
    private java.lang.String titleSuffix;
    private Boolean flagInvalid;
    private java.lang.String labelSuffix;
    Summary summary;
    /**
     * When true, each summary block gets a row of kind 4 carrying the type label, provided that
     * label is not blank.
     */
    private Boolean showDetails;
    private Boolean flagRequest;

    /**
     * With skipSetup true, only writeHeader and writeTitle are skipped; every later step still
     * runs. The method can return early in three places: no summary entries, no entries left after
     * the 0x40 filter, or a flag mode that stops before the balance row.
     */
    final void createTextDocument(boolean skipSetup) {
        Boolean b = Boolean.TRUE;
        LogUtil.log(true,
                decodeString(new char[]{}, TextUtils.lastIndexOf("", '0', 0) + 37484).intern(),
                "createTextDocument");
        // Every later addLine and rows.add on report targets this new instance.
        this.report = new ReportSection();
        Boolean b1 = Boolean.FALSE;
        if (useTable) {
            int sectionCount;
            // The section count is taken from SectionConfig only while a session instance exists;
            // with no session the count is 0 and no extra sections are made.
            if (SessionHolder.getInstance() != null) {
                SessionHolder.getInstance();
                sectionCount = SectionConfig.getSectionCount();
            } else {
                sectionCount = 0;
            }
            // Example: a count of 2 gives sections[0] and sections[1]. The summary then goes to
            // sections[1], and the 0x40-filtered copy goes to sections[0].
            if (sectionCount > 0) {
                this.sections = new ReportSection[sectionCount];
                for (int i = 0; i < sectionCount; i++) {
                    this.sections[i] = new ReportSection();
                }
            } else {
                this.sections = null;
            }
        } else {
            this.sections = null;
        }
        // Opens the first entry with both flags false and index 0 before any header or details are
        // written.
        addEntry(b1, b1, 0);
        if (!skipSetup) {
            writeHeader();
            writeTitle();
        }
        // Only the low four bits select the mode. For example, flags 0x13 give mode 3 and use
        // writeDetails, while 0x24 gives mode 4 and 0x00 gives mode 0, and both use
        // writeShortDetails.
        if ((Summary.getFlags() & 0xf) != 0
                && (Summary.getFlags() & 0xf) != 4
                && (Summary.getFlags() & 0xf) != 5) {
            writeDetails();
        } else {
            writeShortDetails();
        }
        // Closes the section opened by addEntry, after the header, title and details have been
        // written into it.
        closeSection();
        if (enabled == null) {
            enabled = b1;
        }
        if (enabled) {
            if (!isChanged) {
                // With no changes, a single entry is written using index -1 for both addEntry and
                // prepareEntry.
                addEntry(b, b1, -1);
                prepareEntry(-1);
                writeEntry();
                closeSection();
            } else {
                // Each entry that is not skipped gets one section per whole unit of its amount.
                // For example, an amount of 2.7 gives intValue 2 and two identical sections, while
                // 0 or a negative amount gives none. addEntry receives i + 1 but prepareEntry
                // receives i.
                ArrayList<Entry> list = this.summary.snapshot(false);
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).prefix.startsWith(ignoredPrefix)) {
                        int next = branchToggle + 47;
                        branchCounter = next % 128;
                        int parity = next % 2;
                        int count = list.get(i).amount.intValue();
                        for (int j = 0; j < count; j++) {
                            addEntry(b, b1, i + 1);
                            prepareEntry(i);
                            writeEntry();
                            closeSection();
                        }
                    }
                }
            }
        }
        if (showSummary) {
            int next = branchCounter + 13;
            branchToggle = next % 128;
            int parity = next % 2;
            // An empty summary returns here, which also skips the flagged-detail sections and the
            // balance row.
            if (this.summary.entryCount() == 0) {
                return;
            }
            // The second section is used only when more than one section exists
            ReportSection[] sectionsRef;
            // splitSections is 1 only when the table is on and at least two sections exist. The
            // main summary block then goes to sections[1] instead of report.
            int splitSections;
            if (useTable && (sectionsRef = this.sections) != null && sectionsRef.length > 1) {
                splitSections = 1;
            } else {
                splitSections = 0;
            }
            // Without a context the resource text is empty, so the header is just a single space.
            StringBuilder builder = new StringBuilder();
            Context context = resources.context;
            java.lang.String header = builder.append(context == null ? "" : context.getString(2131822523))
                    .append(" ").toString();
            // In mode 5 a second resource string and another space are appended to the header.
            if ((Summary.getFlags() & 0xf) == 5) {
                StringBuilder builder1 = new StringBuilder().append(header);
                Context context1 = resources.context;
                java.lang.String text;
                if (context1 == null) {
                    int next1 = branchCounter + 77;
                    branchToggle = next1 % 128;
                    if (next1 % 2 != 0) {
                        ((TextDocumentBuilder) null).dummyHash();
                    }
                    text = "";
                } else {
                    text = context1.getString(2131821224);
                }
                header = builder1.append(text).append(" ").toString();
            }
            // The heading uses Summary.mode, not getFlags, to pick the description passed to
            // Labels.describe.
            java.lang.String heading = new StringBuilder().append(header)
                    .append(Labels.describe(Summary.mode & 0xf, this.summary.typeName)).toString();
            Date date = this.summary.date;
            // A blank title falls back to Flags.defaultTitle. If that result is also blank, the
            // title line is left out below.
            java.lang.String title = Summary.getTitle();
            if (LogUtil.isBlank(title)) {
                title = Flags.defaultTitle();
            }
            ArrayList<Entry> list = this.summary.getEntries();
            // With the header flag set, only entries whose flags include bit 0x20 are kept. For
            // example, flags 0x30 keep an entry and flags 0x10 drop it. Removal goes through the
            // iterator, so the list is changed in place without a ConcurrentModificationException.
            if (Flags.hasHeader()) {
                int next1 = branchToggle + 109;
                branchCounter = next1 % 128;
                Iterator<Entry> iterator = list.iterator();
                if (next1 % 2 == 0) {
                    ((TextDocumentBuilder) null).dummyHash();
                }
                while (iterator.hasNext()) {
                    int next2 = branchCounter + 109;
                    branchToggle = next2 % 128;
                    int parity2 = next2 % 2;
                    if ((iterator.next().flags & 0x20) == 0) {
                        iterator.remove();
                    }
                }
            }
            // If filtering removes every entry, no summary block is written to report or
            // sections[1], but the table copy below may still be built.
            if (list.size() > 0) {
                if (splitSections == 0) {
                    // The heading gets arguments 2, 1, 1, 0, unlike the body lines, which use
                    // columnWidth as the third argument.
                    this.report.addLine(heading, 2, 1, 1, 0);
                    // The date is formatted from its epoch milliseconds with the shared date
                    // format from LogUtil.
                    this.report.addLine(LogUtil.getDateFormat().format(Long.valueOf(date.getTime())), 1,
                            alignment, 0, 0);
                    if (!LogUtil.isBlank(title)) {
                        Context context1 = resources.context;
                        this.report.addLine(new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131822461))
                                .append(" ").append(title).toString(), 0, columnWidth, 0, 0);
                    }
                    // The name line is the resource label, a colon and the name with no space
                    // between them. A blank name is replaced by a fallback resource string.
                    if (LogUtil.isBlank(Summary.getName())) {
                        Context context1 = resources.context;
                        StringBuilder builder2 = new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131821414)).append(":");
                        Context context2 = resources.context;
                        this.report.addLine(builder2.append(context2 == null ? ""
                                : context2.getString(2131821650)).toString(), 1, columnWidth, 0, 0);
                    } else {
                        Context context1 = resources.context;
                        this.report.addLine(new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131821414))
                                .append(":").append(Summary.getName()).toString(), 1, columnWidth, 0, 0);
                    }
                    // A row of kind 2 with no text separates the header lines from the entry
                    // lines.
                    ReportSection.Line line = new ReportSection.Line();
                    line.kind = 2;
                    this.report.rows.add(line);
                    Iterator<Entry> entries = list.iterator();
                    while (entries.hasNext()) {
                        Entry entry = entries.next();
                        if (!entry.prefix.startsWith(ignoredPrefix)) {
                            java.lang.String label = entry.label;
                            // A blank label falls back to the entry's alt text.
                            if (LogUtil.isBlank(label)) {
                                label = entry.alt;
                            }
                            double amount = entry.amount.doubleValue();
                            // Mode 5 shows amounts with the opposite sign. For example, 12.5 is
                            // written as -12.5 before formatting.
                            if ((Summary.getFlags() & 0xf) == 5) {
                                amount = -amount;
                            }
                            // The formatted amount is joined directly to the label; appending ""
                            // adds nothing in between.
                            this.report.addLine(new StringBuilder()
                                    .append(LogUtil.formatAmount(Double.valueOf(amount)))
                                    .append("").append(label).toString(), 2, columnWidth, 0, 0);
                            // A note, when present, gets its own line prefixed with " * ".
                            if (!LogUtil.isBlank(entry.note)) {
                                this.report.addLine(new StringBuilder().append(" * ").append(entry.note).toString(),
                                        2, columnWidth, 0, 0);
                            }
                            // Every entry that is written is followed by an empty row of kind 2.
                            ReportSection.Line spacer = new ReportSection.Line();
                            spacer.kind = 2;
                            this.report.rows.add(spacer);
                        }
                    }
                    if (showDetails) {
                        Summary summaryRef = this.summary;
                        if (!LogUtil.isBlank(Labels.describe(Summary.mode & 0xf, summaryRef.typeName))) {
                            java.lang.String typeLabel = Labels.describe(Summary.mode & 0xf, this.summary.typeName);
                            ReportSection.Line typeLine = new ReportSection.Line();
                            typeLine.text = typeLabel;
                            typeLine.kind = 4;
                            this.report.rows.add(typeLine);
                        }
                    }
                    // Rows of kind 3 and then kind 5 end the block, and every summary block closes
                    // in this same order.
                    ReportSection.Line end = new ReportSection.Line();
                    end.kind = 3;
                    this.report.rows.add(end);
                    ReportSection.Line close = new ReportSection.Line();
                    close.kind = 5;
                    this.report.rows.add(close);
                } else {
                    // Same layout as the report branch, written into sections[1] instead.
                    this.sections[1].addLine(heading, 2, 1, 1, 0);
                    this.sections[1].addLine(LogUtil.getDateFormat().format(Long.valueOf(date.getTime())), 1,
                            alignment, 0, 0);
                    if (!LogUtil.isBlank(title)) {
                        Context context1 = resources.context;
                        this.sections[1].addLine(new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131822461))
                                .append(" ").append(title).toString(), 0, columnWidth, 0, 0);
                    }
                    if (LogUtil.isBlank(Summary.getName())) {
                        Context context1 = resources.context;
                        StringBuilder builder2 = new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131821414)).append(":");
                        Context context2 = resources.context;
                        this.sections[1].addLine(builder2.append(context2 == null ? ""
                                : context2.getString(2131821650)).toString(), 1, columnWidth, 0, 0);
                    } else {
                        Context context1 = resources.context;
                        this.sections[1].addLine(new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131821414))
                                .append(":").append(Summary.getName()).toString(), 1, columnWidth, 0, 0);
                    }
                    ReportSection.Line line = new ReportSection.Line();
                    line.kind = 2;
                    this.sections[1].rows.add(line);
                    for (Entry entry : list) {
                        if (!entry.prefix.startsWith(ignoredPrefix)) {
                            java.lang.String label = entry.label;
                            if (LogUtil.isBlank(label)) {
                                label = entry.alt;
                            }
                            double amount = entry.amount.doubleValue();
                            if ((Summary.getFlags() & 0xf) == 5) {
                                amount = -amount;
                            }
                            this.sections[1].addLine(new StringBuilder()
                                    .append(LogUtil.formatAmount(Double.valueOf(amount)))
                                    .append("").append(label).toString(), 2, columnWidth, 0, 0);
                            if (!LogUtil.isBlank(entry.note)) {
                                this.sections[1].addLine(new StringBuilder().append(" * ").append(entry.note)
                                        .toString(), 2, columnWidth, 0, 0);
                            }
                            ReportSection.Line spacer = new ReportSection.Line();
                            spacer.kind = 2;
                            this.sections[1].rows.add(spacer);
                        }
                    }
                    if (showDetails) {
                        Summary summaryRef = this.summary;
                        if (!LogUtil.isBlank(Labels.describe(Summary.mode & 0xf, summaryRef.typeName))) {
                            java.lang.String typeLabel = Labels.describe(Summary.mode & 0xf, this.summary.typeName);
                            ReportSection.Line typeLine = new ReportSection.Line();
                            typeLine.text = typeLabel;
                            typeLine.kind = 4;
                            this.sections[1].rows.add(typeLine);
                        }
                    }
                    ReportSection.Line end = new ReportSection.Line();
                    end.kind = 3;
                    this.sections[1].rows.add(end);
                    ReportSection.Line close = new ReportSection.Line();
                    close.kind = 5;
                    this.sections[1].rows.add(close);
                }
            }
            // Independent of splitSections: whenever at least one extra section exists,
            // sections[0] gets a copy of the summary block built from a fresh getEntries call.
            if (useTable) {
                ReportSection[] sectionsRef1 = this.sections;
                if (sectionsRef1 != null && sectionsRef1.length > 0) {
                    ArrayList<Entry> list1 = this.summary.getEntries();
                    // Here the filter keeps only entries with bit 0x40 set. For example, flags
                    // 0x60 keep an entry and flags 0x20 drop it.
                    if (Flags.hasHeader()) {
                        int next1 = branchCounter + 17;
                        branchToggle = next1 % 128;
                        Iterator<Entry> iterator = list1.iterator();
                        if (next1 % 2 != 0) {
                            ((TextDocumentBuilder) null).dummyHash();
                        }
                        while (iterator.hasNext()) {
                            int next2 = branchCounter + 33;
                            branchToggle = next2 % 128;
                            int parity2 = next2 % 2;
                            if ((iterator.next().flags & 0x40) == 0) {
                                iterator.remove();
                            }
                        }
                        // When the filter leaves nothing, the method returns, which skips the
                        // flagged-detail sections and the balance row. This return happens only
                        // under the header flag; without it an empty list still produces the
                        // heading and closing rows.
                        if (list1.size() == 0) {
                            return;
                        }
                    }
                    // Same layout as the other summary blocks, written into sections[0].
                    this.sections[0].addLine(heading, 2, 1, 1, 0);
                    this.sections[0].addLine(LogUtil.getDateFormat().format(Long.valueOf(date.getTime())), 1,
                            alignment, 0, 0);
                    if (!LogUtil.isBlank(title)) {
                        Context context1 = resources.context;
                        this.sections[0].addLine(new StringBuilder()
                                .append(context1 != null ? context1.getString(2131822461) : "")
                                .append(" ").append(title).toString(), 0, columnWidth, 0, 0);
                    }
                    if (LogUtil.isBlank(Summary.getName())) {
                        Context context1 = resources.context;
                        java.lang.String text;
                        if (context1 == null) {
                            int next1 = branchToggle + 95;
                            branchCounter = next1 % 128;
                            if (next1 % 2 == 0) {
                                int trap = 76 / 0;
                            }
                            text = "";
                        } else {
                            text = context1.getString(2131821414);
                        }
                        StringBuilder builder2 = new StringBuilder().append(text).append(":");
                        Context context2 = resources.context;
                        this.sections[0].addLine(builder2.append(context2 == null ? ""
                                : context2.getString(2131821650)).toString(), 1, columnWidth, 0, 0);
                    } else {
                        Context context1 = resources.context;
                        this.sections[0].addLine(new StringBuilder()
                                .append(context1 == null ? "" : context1.getString(2131821414))
                                .append(":").append(Summary.getName()).toString(), 1, columnWidth, 0, 0);
                    }
                    ReportSection.Line line = new ReportSection.Line();
                    line.kind = 2;
                    this.sections[0].rows.add(line);
                    for (Entry entry : list1) {
                        if (!entry.prefix.startsWith(ignoredPrefix)) {
                            int next1 = branchCounter + 5;
                            branchToggle = next1 % 128;
                            java.lang.String label;
                            if (next1 % 2 != 0) {
                                label = entry.label;
                                boolean blank = LogUtil.isBlank(label);
                                int trap = 16 / 0;
                                if (blank) {
                                    label = entry.alt;
                                }
                            } else {
                                label = entry.label;
                                if (LogUtil.isBlank(label)) {
                                    label = entry.alt;
                                }
                            }
                            // As in the other blocks, mode 5 negates the amount before it is
                            // formatted.
                            double amount = entry.amount.doubleValue();
                            if ((Summary.getFlags() & 0xf) == 5) {
                                amount = -amount;
                            }
                            this.sections[0].addLine(new StringBuilder()
                                    .append(LogUtil.formatAmount(Double.valueOf(amount)))
                                    .append("").append(label).toString(), 2, columnWidth, 0, 0);
                            if (!LogUtil.isBlank(entry.note)) {
                                this.sections[0].addLine(new StringBuilder().append(" * ").append(entry.note)
                                        .toString(), 2, columnWidth, 0, 0);
                            }
                            ReportSection.Line spacer = new ReportSection.Line();
                            spacer.kind = 2;
                            this.sections[0].rows.add(spacer);
                        }
                    }
                    // Adds the kind 4 type row to sections[0] under the same rule as the other
                    // blocks.
                    if (showDetails) {
                        Summary summaryRef = this.summary;
                        if (!LogUtil.isBlank(Labels.describe(Summary.mode & 0xf, summaryRef.typeName))) {
                            java.lang.String typeLabel = Labels.describe(Summary.mode & 0xf, this.summary.typeName);
                            ReportSection.Line typeLine = new ReportSection.Line();
                            typeLine.text = typeLabel;
                            typeLine.kind = 4;
                            this.sections[0].rows.add(typeLine);
                        }
                    }
                    // Closes sections[0] with the same kind 3 then kind 5 rows.
                    ReportSection.Line end = new ReportSection.Line();
                    end.kind = 3;
                    this.sections[0].rows.add(end);
                    ReportSection.Line close = new ReportSection.Line();
                    close.kind = 5;
                    this.sections[0].rows.add(close);
                }
            }
        }
        // Entries with bit 0x10 each get their own section, opened with the flags false and true
        // and index i + 1, while prepareEntry receives i. This loop does not check ignoredPrefix.
        if (Flags.hasDetails()) {
            ArrayList<Entry> list = this.summary.getEntries();
            for (int i = 0; i < list.size(); i++) {
                if ((list.get(i).flags & 0x10) != 0) {
                    addEntry(b1, b, i + 1);
                    prepareEntry(i);
                    writeEntry();
                    closeSection();
                }
            }
        }
        // Mode 0 always reaches the balance check. For nonzero modes the condition decides, and
        // mode 5 never returns here because the final test fails for it.
        if ((Summary.getFlags() & 0xf) != 0) {
            int next = branchCounter + 17;
            branchToggle = next % 128;
            if ((next % 2 != 0 ? (Summary.getFlags() ^ 0x39) != 5
                    : (Summary.getFlags() & 0xf) != 4)
                    && (Summary.getFlags() & 0xf) != 5) {
                return;
            }
        }
        // A row of kind 6 is added to the main report only when the rounded balance is positive. A
        // zero or negative balance, or one that rounds to 0.0, adds nothing.
        if (LogUtil.roundAmount(this.summary.balance.doubleValue()) > 0.0) {
            ReportSection.Line line = new ReportSection.Line();
            line.kind = 6;
            this.report.rows.add(line);
        }
    }
}
