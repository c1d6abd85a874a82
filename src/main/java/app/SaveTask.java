/*
 * Loads the invoice when the loader has no items, then sets the current order from OrderStore as
 * the loader's store, registers itself as its listener and passes the invoice type. Each later
 * onChanged runs saveDocument.
 */
package app;
import o.CurrentOrder;
import o.OrderStore;

public final class SaveTask implements Runnable, CurrentOrder.Listener {
    private InvoiceLoader loader;

    public SaveTask(InvoiceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (loader.items.isEmpty()) {
            InvoiceLoader.loadInvoiceInfo(loader);
        }
        loader.store = OrderStore.getCurrentOrder();
        loader.listener = this;
        CurrentOrder store = loader.store;
        CurrentOrder.Listener listener = loader.listener;
        // The contains check avoids registering twice; saveDocument also calls register with the
        // same listener.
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
