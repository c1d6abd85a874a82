package app;

import o.QueryTask;

/** The rules' items' QueryTask callback: the items read, the report is titled for the search and shown. */
final class ItemFilterListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final String search;

    ItemFilterListener(ReportDataLoader page, String search) {
        this.page = page;
        this.search = search;
    }

    @Override
    public void onResult(Boolean ok) {
        page.setReportTitle(search);
    }
}
