package app;

/** The item list's background style (a field of app.ItemListFragment; no member is called). */
public final class BackgroundStyle {
}
