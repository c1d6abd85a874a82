package o;

/** PeriodSelector.Listener: a role of the report page o.ConsumerSalesListFragment; the page's code calls no member of it. */
public final class PeriodSelector {
    private PeriodSelector() {
    }

    public interface Listener {
    }
}
