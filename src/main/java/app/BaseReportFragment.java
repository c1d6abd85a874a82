package app;

import o.BaseFragment;

/** Base of a report page that the report host drives (app.ReportDataLoader). */
public abstract class BaseReportFragment extends BaseFragment {
}
