package o;

/** Constants of the progress reports. */
public final class ReportConstants {
    private ReportConstants() {
    }

    /** What a reported value counts. */
    public enum Type {
        QUANTITY
    }
}
