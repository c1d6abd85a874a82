package o;

/** The base of the printed reports: the report's title and the hidden-string pass-through. */
public abstract class BaseReport {
    protected String reportTitle = "";

    public String getReportTitle() {
        return reportTitle;
    }

    public final int baseHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decode(byte length, char[] chars, int key) {
        return new String(chars);
    }
}
