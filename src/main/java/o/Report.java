package o;

public final class Report {
    public long pointer;

    public Report(ReportType alias) {
        System.out.println("il.co.elvevia.spi.Report.Report():");
        // Stores the native address created from the report type's int value.
        this.pointer = b(alias.value);
    }

    // Native entry point; its name is bound by the native library.
    private native long b(int type);
}
