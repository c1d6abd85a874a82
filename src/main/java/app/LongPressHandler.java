package app;

/** The long-press handler whose callback app.SheetPanel is (no member called). */
public final class LongPressHandler {
    public interface Callback {
    }
}
