package o;

/** A page of the report host (o.CashierStats) that lists a report (o.CashiersListFragment). */
public interface ScreenCallback {
}
