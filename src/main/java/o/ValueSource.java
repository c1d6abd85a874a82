package o;

/** The values of the current report's header (o.ReportHeaderWriter): summary, total, detail, count, other, note. */
public class ValueSource {
  static String summaryValue;
  static String totalValue;
  static String detailValue;
  static String countValue;
  static String otherValue;
  static String note;

  public static boolean hasSummary() { return summaryValue != null && !summaryValue.isEmpty(); }

  public static boolean hasDetail() { return detailValue != null && !detailValue.isEmpty(); }

  public static boolean hasNote() { return note != null && !note.isEmpty(); }

  public static String summaryValue() { return summaryValue; }

  public static String totalValue() { return totalValue; }

  public static String detailValue() { return detailValue; }

  public static String countValue() { return countValue; }

  public static String otherValue() { return otherValue; }

  /** The number o.AuthNumber reads; a flag store would set it (see o.DefaultValueSource). */
  public long currentValue() { return 0L; }
}
