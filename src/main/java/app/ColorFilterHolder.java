package app;

/** app.SheetPanel's colour filter (no member called). */
public class ColorFilterHolder {
}
