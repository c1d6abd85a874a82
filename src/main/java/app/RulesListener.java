package app;

import o.QueryTask;

/** The sales rules' QueryTask callback: the rules read, the report shows them for the search. */
final class RulesListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final String search;

    RulesListener(ReportDataLoader page, String search) {
        this.page = page;
        this.search = search;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showReport(search);
    }
}
