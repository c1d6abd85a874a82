package app;

/** Loads a report's rows for a report screen. */
public final class ReportLoader {
    private ReportLoader() {
    }

    /** Told of the loaded report (a role of app.ReportScreen; it calls no member of it). */
    public interface Callback {
    }
}
