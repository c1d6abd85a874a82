package app;

/** A record of a report table (app.TableHtmlBuilder), or an HTML block with its line count (app.ReportWriter). */
public class LookupEntry {
  public int count;
  public String text;
  public String code;
  public String name;
  public String description;
  public String note;
  public Double percent;
  public Number total;
  public Double quantity;
  public int flags;
}
