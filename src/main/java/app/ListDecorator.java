package app;

/** Decorates the item list (a field of app.ItemListFragment; no member is called). */
public final class ListDecorator {
}
