package o;

/** The formatting of a report page's values. */
public final class FormatterHost {
    private FormatterHost() {
    }

    /** A report page whose values are formatted. */
    public interface Listener {
    }

    /** A report piece that formats values (o.ReportHeaderWriter). */
    public interface Formatter {
    }
}
