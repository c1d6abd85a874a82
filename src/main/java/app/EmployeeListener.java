package app;

import o.QueryTask;

/** The employees' hours' QueryTask callback: titled by the period, the employee and the kind of entry, and shown. */
final class EmployeeListener implements QueryTask.Callback {
    private final ReportDataLoader page;
    private final String periodLabel;
    private final String dates;
    private final String employee;
    private final String kind;

    EmployeeListener(ReportDataLoader page, String periodLabel, String dates, String employee, String kind) {
        this.page = page;
        this.periodLabel = periodLabel;
        this.dates = dates;
        this.employee = employee;
        this.kind = kind;
    }

    @Override
    public void onResult(Boolean ok) {
        page.showList(ok, com.cydeno.mcr.R.string.report_employee_hours_title, periodLabel + " - " + dates, employee, kind);
    }
}
