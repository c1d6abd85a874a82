package o;

/** The pages of a report. */
public final class ReportPager {
    private ReportPager() {
    }

    /** The screen that holds the report's pages (o.CashierStats). */
    public interface Host {
    }
}
