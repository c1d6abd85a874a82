package app;

import o.Utils;

/**
 * The extended invoices list's CursorTask transformer ("todayExtendedInvoiceListMode"): once the rows are read, the list is
 * titled by the report's name, the period (its label and dates), the cashier, the search and the
 * site, and shown.
 */
final class ExtendedInvoiceListTransformer implements CursorTask.Transformer {
    private final InvoiceReportFragment page;
    private final int period;
    private final String periodLabel;
    private final String cashier;
    private final String search;
    private final String site;

    ExtendedInvoiceListTransformer(InvoiceReportFragment page, int period, String periodLabel, String cashier, String search, String site) {
        this.page = page;
        this.period = period;
        this.periodLabel = periodLabel;
        this.cashier = cashier;
        this.search = search;
        this.site = site;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, 2131822313, period, periodLabel, cashier, search, site);
    }
}
