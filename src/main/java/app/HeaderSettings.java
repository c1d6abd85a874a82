package app;

/** Whether the report table uses its alternate header (app.TableHtmlBuilder). */
public class HeaderSettings {
  static boolean alternateHeader;

  public static boolean useAlternateHeader() { return alternateHeader; }
}
