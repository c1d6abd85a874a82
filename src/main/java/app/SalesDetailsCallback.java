package app;

/** The sales details' LoadReportTask callback: the lines are read (or none), the report shows them. */
final class SalesDetailsCallback implements LoadReportTask.Callback {
    private final SalesReport page;

    SalesDetailsCallback(SalesReport page) {
        this.page = page;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showLines(ok);
    }
}
