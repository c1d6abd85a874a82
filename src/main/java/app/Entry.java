package app;

/** An entry of the report's summary (app.Summary): its code prefix, label or alternative, amount and note. */
public class Entry {
  public String prefix;
  public String label;
  public String alt;
  public Number amount;
  public String note;
  public Double total;
  public int flags;
}
