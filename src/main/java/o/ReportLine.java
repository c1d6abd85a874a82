package o;

/** One item line of a document page (o.ReportGenerator): its title, the title used when it has none, and a note. */
public final class ReportLine {
    public String title;
    public String fallbackTitle;
    public String description;
}
