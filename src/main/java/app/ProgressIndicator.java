package app;

/** The item list's progress indicator (a field of app.ItemListFragment; no member is called). */
public final class ProgressIndicator {
}
