package app;

/**
 * The extended invoices list's CursorTask transformer ("todayExtendedInvoiceListMode"): once the rows are read, the list's title
 * action (o.TodayInvoicesListAction) titles it by the period (its first and last day), the search and the site,
 * and shows it.
 */
final class ExtendedInvoiceListTransformer implements CursorTask.Transformer {
    private final InvoiceReportFragment page;
    private final o.TodayInvoicesListAction title;

    ExtendedInvoiceListTransformer(InvoiceReportFragment page, int period, String firstDay, String lastDay, String search, String site) {
        this.page = page;
        this.title = new o.TodayInvoicesListAction(page.screen, period, firstDay, lastDay, search, site);
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, title);
    }
}
