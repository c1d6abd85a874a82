package app;

/** app.SheetPanel's icon (no member called). */
public class IconHolder {
    public interface Callback {
    }
}
