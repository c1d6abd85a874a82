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

    /** The sale's tax rate as the reports and the import take it: none in MCR Free (mode 1) or a VAT-exempt session, else prefTaxRate. */
    static double taxRate() {
        android.content.SharedPreferences preferences = PreferenceStore.getPreferences(ContextHolder.getContext());
        if (preferences.getInt("preferenceMCRMode", -1) == 1 || Session.isVatExempt()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(preferences
                    .getString("prefTaxRate", AppUtils.formatDecimal(TaxSettings.defaultRate)));
        } catch (Exception e) {
            return TaxSettings.defaultRate;
        }
    }
}
