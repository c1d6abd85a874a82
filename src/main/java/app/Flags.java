package app;

/** The text document's default title and whether it has a header (app.TextDocumentBuilder). */
public class Flags {
  static String defaultTitle;
  static boolean header;
  static boolean details;

  public static String defaultTitle() { return defaultTitle; }

  public static boolean hasHeader() { return header; }

  public static boolean hasDetails() { return details; }

  static boolean statusLabels;
  static boolean selected;

  /** Whether documents get their status label (app.InvoiceStatusFormatter); off, a plain one. */
  public static boolean isEnabled() { return statusLabels; }

  /** Whether the selected variant of the status texts is used (app.InvoiceStatusFormatter). */
  public static boolean isSelected() { return selected; }
}
