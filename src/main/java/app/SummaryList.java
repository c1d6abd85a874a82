package app;

import java.util.ArrayList;

/** The text lines the report's summary is written to (app.SummaryFormatter). */
public class SummaryList extends ReportBase {
  public static class Entry extends ReportBase.Row { }

  public final ArrayList<Row> entries = rows;
}
