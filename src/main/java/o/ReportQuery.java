package o;

/** The period an export covers: its first and last dates (the database's date format) and the site. */
public final class ReportQuery {
    public final String from;
    public final String to;
    public final String label;

    public ReportQuery(String from, String to, String label) {
        this.from = from;
        this.to = to;
        this.label = label;
    }
}
