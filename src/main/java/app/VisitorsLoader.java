package app;

/** app.SalesReportQueries' loader of the visitors' items, of invoices of type 11 in the period: titles the list read and shows it. */
final class VisitorsLoader implements CursorLoadTask.Loader {
    private final SalesReportQueries screen;
    private final String search;
    private final String shop;
    private final int period;
    private final String periodLabel;
    private final String dates;

    VisitorsLoader(SalesReportQueries screen, String search, String shop, int period, String periodLabel, String dates) {
        this.screen = screen;
        this.search = search;
        this.shop = shop;
        this.period = period;
        this.periodLabel = periodLabel;
        this.dates = dates;
    }

    @Override
    public void onResult(Boolean ok) {
        screen.showList(ok, com.cydeno.mcr.R.string.report_visitors_title, (period > 0 ? periodLabel + " - " + dates : dates), search, shop);
    }
}
