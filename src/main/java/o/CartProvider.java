package o;

/** Gives o.PostInvoiceTask the document to post: the sale just paid (OrderStore.getLastOrder()). */
public final class CartProvider {

    private CartProvider() {
    }

    static CartDocument current() {
        CurrentOrder order = OrderStore.getLastOrder();
        long index = app.DocumentIndex.nextDocIndex(ContextHolder.getContext(), order.documentType, false);
        return new CartDocument(order, index, taxRate());
    }

    /** The sale's tax rate as the sales reports take it: none for a VAT-exempt session, else prefTaxRate. */
    static double taxRate() {
        if (Session.isVatExempt()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(PreferenceStore.getPreferences(ContextHolder.getContext())
                    .getString("prefTaxRate", AppUtils.formatDecimal(TaxSettings.defaultRate)));
        } catch (Exception e) {
            return TaxSettings.defaultRate;
        }
    }
}
