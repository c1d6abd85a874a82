package app;

/** Lines up the item list's columns (a field of app.ItemListFragment; no member is called). */
public final class ColumnAligner {
}
