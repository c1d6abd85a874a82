package app;

import o.QueryTask;

/** The period's invoices' QueryTask callback: titled by the period, the search and the site, and shown. */
final class ItemsListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final int period;
    private final String periodLabel;
    private final String dates;
    private final String search;
    private final String site;

    ItemsListener(ReportDataLoader page, int period, String periodLabel, String dates, String search, String site) {
        this.page = page;
        this.period = period;
        this.periodLabel = periodLabel;
        this.dates = dates;
        this.search = search;
        this.site = site;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, 2131822313, period > 0 ? periodLabel + " - " + dates : dates, search, site);
    }
}
