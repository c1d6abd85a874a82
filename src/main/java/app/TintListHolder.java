package app;

/** app.SheetPanel's tint list (no member called). */
public class TintListHolder {
}
