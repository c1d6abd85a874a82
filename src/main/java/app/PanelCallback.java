package app;

/** A role app.SheetPanel takes (no member called). */
public interface PanelCallback {
}
