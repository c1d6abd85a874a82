package app;

/** The text naming a summary's type (app.TextDocumentBuilder): the type's name, when the mode has one. */
public class Labels {
  public static String describe(int mode, String typeName) {
    return mode == 0 ? "" : typeName;
  }
}
