package app;

import java.util.ArrayList;

/** The rows of a report table (app.TableHtmlBuilder) and the tax rate its prices include. */
public class ReportData {
  public interface Callback { }

  static int modeFlags;

  public Double ratePercent = 0.0;
  public ArrayList<LookupEntry> entries = new ArrayList<>();

  public static int getModeFlags() { return modeFlags; }

  public int getItemCount() { return entries.size(); }

  public ArrayList<LookupEntry> getEntries() { return entries; }
}
