package app;

/** app.SalesReportQueries' loader of the consumers' invoices ("consumerBalanceListMode"): titles the list read and shows it. */
final class ConsumerBalanceLoader implements CursorLoadTask.Loader {
    private final SalesReportQueries screen;
    private final String search;

    ConsumerBalanceLoader(SalesReportQueries screen, String search) {
        this.screen = screen;
        this.search = search;
    }

    @Override
    public void onResult(Boolean ok) {
        screen.showList(ok, com.cydeno.mcr.R.string.report_consumer_balances_title, "", search, "");
    }
}
