package o;

/** The list panel of a report page (o.ResultPanel shows it). */
public final class ListPanel {
    private ListPanel() {
    }

    /** A report page that fills a list panel. */
    public interface Listener {
    }
}
