package app;

/** StatusSource.StatusCallback: a role of the report page app.ReportDataLoader; the page's code calls no member of it. */
public final class StatusSource {
    private StatusSource() {
    }

    public interface StatusCallback {
    }
}
