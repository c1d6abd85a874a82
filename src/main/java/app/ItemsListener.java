package app;

import o.QueryTask;

/**
 * The period's documents' QueryTask callback ("documentsInvoicesReceiptsForTaxList"): the list's title
 * (app.DocumentListSummary) names the period (its first and last day), the search and the site.
 */
final class ItemsListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final DocumentListSummary title;

    ItemsListener(ReportDataLoader page, int period, String firstDay, String lastDay, String search, String site) {
        this.page = page;
        this.title = new DocumentListSummary(page.screen, period, firstDay, lastDay, search, site);
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, title);
    }
}
