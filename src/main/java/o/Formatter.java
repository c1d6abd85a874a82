package o;

/** Formatter.Listener: a role of the report page o.ZDocListFragment; the page's code calls no member of it. */
public final class Formatter {
    private Formatter() {
    }

    public interface Listener {
    }
}
