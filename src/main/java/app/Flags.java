package app;

/** The text document's default title and whether it has a header (app.TextDocumentBuilder). */
public class Flags {
  static String defaultTitle;
  static boolean header;
  static boolean details;

  public static String defaultTitle() { return defaultTitle; }

  public static boolean hasHeader() { return header; }

  public static boolean hasDetails() { return details; }
}
