package app;

/** ItemSource.ItemListener: a role of the report page app.ReportDataLoader; the page's code calls no member of it. */
public final class ItemSource {
    private ItemSource() {
    }

    public interface ItemListener {
    }
}
