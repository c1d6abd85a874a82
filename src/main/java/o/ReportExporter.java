package o;

/** ReportExporter.Exportable: a role of the refunds dashboard; its code calls no member of it. */
public final class ReportExporter {
    private ReportExporter() {
    }

    public interface Exportable {
    }
}
