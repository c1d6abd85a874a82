package o;

/** The kinds of the SPI payment module's native report (o.Report): Z, the close of day. */
public enum ReportType {
    Z(0);

    /** The kind as the native library takes it. */
    public final int value;

    ReportType(int value) {
        this.value = value;
    }
}
