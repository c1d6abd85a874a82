package app;

import java.util.ArrayList;

/**
 * The state base of the report document builder's pieces (app.ReportWriter, ReportBuilder, TableHtmlBuilder,
 * SummaryFormatter, TextDocumentBuilder, o.ReportHeaderWriter): the text lines they write, the pieces' hooks,
 * and the hidden-string pass-throughs (what is given comes back; no decoding).
 */
public abstract class ReportBase {

  /** One line of the text document: its text, its kind (2 separator, 3 blank, 4 type line), size, align, extra. */
  public static class Row {
    public String text;
    public int type;
    public int kind;
    public int size;
    public int align;
    public int extra;
  }

  public ArrayList<Row> rows = new ArrayList<>();

  public void addLine(String text, int size, int align, int extra, int state) {
    Row row = new Row();
    row.text = text;
    row.size = size;
    row.align = align;
    row.extra = extra;
    row.kind = state;
    rows.add(row);
  }

  public final void write(String text) {
    addLine(text, 0, 0, 0, 0);
  }

  public final void writeTo(String text, int size, int align, int extra, int state) {
    addLine(text, size, align, extra, state);
  }

  protected static String decodeString(char[] chars, int key) {
    return new String(chars);
  }

  protected static String decrypt(char[] chars, int key) {
    return new String(chars);
  }

  protected static String textFromChars(char[] chars, int key) {
    return new String(chars);
  }

  protected static String decode(char[] chars, int key) {
    return new String(chars);
  }

  /** The app's context, for the pieces' assets and texts (app.InvoiceStatusFormatter). */
  public android.content.Context getHostContext() {
    return o.ContextHolder.getContext();
  }

  public final int baseHashCode() {
    return super.hashCode();
  }

  public final int superHashCode() {
    return super.hashCode();
  }

  public final int dummyHash() {
    return super.hashCode();
  }

  // The document's pieces: the HTML page's head cell, its section table, its footer title; the text
  // document's entry, header, title, details and closing.
  protected void prepareCell(int page, int pages) { }

  protected String rowTitle(int pages) { return ""; }

  protected int writeSection(int page, int pages, int index, boolean single) { return index; }

  protected void addEntry(Boolean withHeader, Boolean withTotals, int index) { }

  protected void prepareEntry(int index) { }

  protected void writeEntry() { }

  protected void writeHeader() { }

  protected void writeTitle() { }

  protected void writeDetails() { }

  protected void writeShortDetails() { }

  protected void closeSection() { }

  protected String headerTitle(int column) { return ""; }
}
