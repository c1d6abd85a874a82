package o;

/** WeekNumberHost.Listener: a role of the report page o.ZDocListFragment; the page's code calls no member of it. */
public final class WeekNumberHost {
    private WeekNumberHost() {
    }

    public interface Listener {
    }
}
