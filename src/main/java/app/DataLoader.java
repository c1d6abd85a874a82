package app;

/** The item list's data loader (app.ItemListFragment's progressLoader) and the callback it reports to; no member is called. */
public interface DataLoader {
    interface Callback {
    }
}
