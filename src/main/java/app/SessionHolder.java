package app;

/** The open session of the text document (app.TextDocumentBuilder): null while none is open. */
public class SessionHolder {
  static SessionHolder instance;

  public static SessionHolder getInstance() { return instance; }
}
