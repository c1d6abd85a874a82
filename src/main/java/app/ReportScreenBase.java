package app;

import o.BaseFragment;
import o.ReportTable;

/** Base of a report screen that lists query results (app.SalesReportQueries): the table it shows them in. */
public abstract class ReportScreenBase extends BaseFragment {
    public ReportTable table;
}
