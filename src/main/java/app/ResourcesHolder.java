package app;

import android.content.Context;

/** The context the text document's labels are read from (app.TextDocumentBuilder). */
public class ResourcesHolder {
  public Context context;
}
