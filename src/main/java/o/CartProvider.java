package o;

/** Gives o.PostInvoiceTask the document to post: the sale just paid (OrderStore.getLastOrder()). */
public final class CartProvider {

    private CartProvider() {
    }

    static CartDocument current() {
        CurrentOrder order = OrderStore.getLastOrder();
        long index = app.DocumentIndex.nextDocIndex(ContextHolder.getContext(), order.documentType, false);
        // no VAT rate is set anywhere in the app (ItemListFragment's PriceConfig is missing): prices carry none
        return new CartDocument(order, index, 0.0);
    }
}
