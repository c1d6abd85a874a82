package app;

/**
 * The receipts list's CursorTask transformer ("todayReceiptsListMode"): once the rows are read, the list's title
 * action (o.TodayReceiptsListAction) titles it by the period (its first and last day), the search and the site,
 * and shows it.
 */
final class ReceiptListTransformer implements CursorTask.Transformer {
    private final InvoiceReportFragment page;
    private final o.TodayReceiptsListAction title;

    ReceiptListTransformer(InvoiceReportFragment page, int period, String firstDay, String lastDay, String search, String site) {
        this.page = page;
        this.title = new o.TodayReceiptsListAction(page.screen, period, firstDay, lastDay, search, site);
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, title);
    }
}
