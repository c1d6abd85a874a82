package app;

/** app.SalesReportQueries' loader of the open vouchers, invoices of type 12: titles the list read and shows it. */
final class OpenVouchersLoader implements CursorLoadTask.Loader {
    private final SalesReportQueries screen;
    private final String search;

    OpenVouchersLoader(SalesReportQueries screen, String search) {
        this.screen = screen;
        this.search = search;
    }

    @Override
    public void onResult(Boolean ok) {
        screen.showList(ok, com.cydeno.mcr.R.string.report_open_vouchers_title, "", search, "");
    }
}
