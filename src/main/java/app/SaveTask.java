package app;

public final class SaveTask implements Runnable, DocumentStore.Listener {
    private InvoiceLoader loader;

    public SaveTask(InvoiceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (loader.items.isEmpty()) {
            InvoiceLoader.loadInvoiceInfo(loader);
        }
        loader.store = Documents.current();
        loader.listener = this;
        DocumentStore store = loader.store;
        DocumentStore.Listener listener = loader.listener;
        if (listener != null && !store.listeners.contains(listener)) {
            store.listeners.add(listener);
        }
        loader.store.setInvoiceType(loader.invoiceType);
    }

    @Override
    public final void onChanged() {
        InvoiceLoader.saveDocument(loader);
    }
}
