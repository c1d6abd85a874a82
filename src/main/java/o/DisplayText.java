package o;

/** The text naming a report's type in its header (o.ReportHeaderWriter): the subtype, when the type has one. */
public class DisplayText {
  public static String describe(int type, String subtype) {
    return type == 0 ? "" : subtype;
  }
}
