package o;

/** LongPressHost.Callback: a role of the report page o.ZDocListFragment; the page's code calls no member of it. */
public final class LongPressHost {
    private LongPressHost() {
    }

    public interface Callback {
    }
}
