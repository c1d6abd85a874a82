package app;

/** An item line of the report's text table (app.ReportBuilder): name, label or unit, note, quantity, sign, total. */
public class Item {
  public String name;
  public String label;
  public String unit;
  public String note;
  public Double value;
  public Double sign;
  public Double total;
  public int flags;
}
