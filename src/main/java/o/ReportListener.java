package o;

/** A screen that shows a report (the report host, o.CashierStats). */
public interface ReportListener {
}
