package app;

import o.QueryTask;

/**
 * The employees' hours' QueryTask callback ("employeeDailyHoursOrCashReport"): the list's title
 * (o.SummaryResultCallback: hours for code 8, cash entries else) names the period (its first and
 * last day), the employee and, with a kind of entry, the option chosen.
 */
final class EmployeeListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final o.SummaryResultCallback title;

    EmployeeListener(ReportDataLoader page, String firstDay, String lastDay, String employee, String kind) {
        this.page = page;
        this.title = new o.SummaryResultCallback(page.screen, firstDay, lastDay, employee, kind);
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, title);
    }
}
