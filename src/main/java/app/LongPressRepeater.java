package app;

/** Repeats a held press; app.ItemListFragment is its listener (no member is called). */
public final class LongPressRepeater {
    public interface Listener {
    }
}
