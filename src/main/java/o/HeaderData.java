package o;

import java.util.Date;

/** The table header of a text report (o.ReportHeaderWriter): the current report's title, kind and unit, and its own texts. */
public class HeaderData {
  public interface Named { }

  static String titleText;
  static int kindCode;
  static String unitText;
  public static int typeCode;

  public String label;
  public String unit;
  public Date timestamp;
  public String subtype;
  public boolean marked;

  public static String titleText() { return titleText; }

  public static int kindCode() { return kindCode; }

  public static String unitText() { return unitText; }
}
