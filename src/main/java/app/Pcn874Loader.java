package app;

/** app.SalesReportQueries' loader of the PCN874 report, the period's invoices: titles the list read and shows it. */
final class Pcn874Loader implements CursorLoadTask.Loader {
    private final SalesReportQueries screen;
    private final String periodLabel;
    private final String dates;
    private final String site;

    Pcn874Loader(SalesReportQueries screen, String periodLabel, String dates, String site) {
        this.screen = screen;
        this.periodLabel = periodLabel;
        this.dates = dates;
        this.site = site;
    }

    @Override
    public void onResult(Boolean ok) {
        screen.showList(ok, com.cydeno.mcr.R.string.report_pcn874_title, periodLabel + " - " + dates, "", site);
    }
}
