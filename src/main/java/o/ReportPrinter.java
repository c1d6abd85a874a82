package o;

/** ReportPrinter.Printable: a role of the refunds dashboard; its code calls no member of it. */
public final class ReportPrinter {
    private ReportPrinter() {
    }

    public interface Printable {
    }
}
