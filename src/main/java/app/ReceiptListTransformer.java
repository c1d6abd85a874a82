package app;

import o.Utils;

/**
 * The receipts list's CursorTask transformer ("todayReceiptsListMode"): once the rows are read, the list is
 * titled by the report's name, the period (its label and dates), the cashier, the search and the
 * site, and shown.
 */
final class ReceiptListTransformer implements CursorTask.Transformer {
    private final InvoiceReportFragment page;
    private final int period;
    private final String periodLabel;
    private final String cashier;
    private final String search;
    private final String site;

    ReceiptListTransformer(InvoiceReportFragment page, int period, String periodLabel, String cashier, String search, String site) {
        this.page = page;
        this.period = period;
        this.periodLabel = periodLabel;
        this.cashier = cashier;
        this.search = search;
        this.site = site;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, 2131822327, period, periodLabel, cashier, search, site);
    }
}
