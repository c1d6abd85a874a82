package app;

/** How many sections the text document is split into (app.TextDocumentBuilder). */
public class SectionConfig {
  static int sectionCount;

  public static int getSectionCount() { return sectionCount; }
}
