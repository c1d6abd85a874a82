/*
 * Immutable value pairing a crash report with a session id. The constructor rejects null for
 * either, and equality and hashing cover both fields.
 */
package o;

public final class CrashlyticsReportWithSessionId extends ReportWithSessionId {
    private final CrashReport report;
    private final java.lang.String sessionId;

    public CrashlyticsReportWithSessionId(CrashReport report, java.lang.String sessionId) {
        // The report is checked first, so if both are null the message is "Null report".
        if (report != null) {
            this.report = report;
            if (sessionId != null) {
                this.sessionId = sessionId;
                return;
            }
            throw new NullPointerException("Null sessionId");
        }
        throw new NullPointerException("Null report");
    }

    @Override
    public final CrashReport report() {
        return this.report;
    }

    @Override
    public final java.lang.String sessionId() {
        return this.sessionId;
    }

    @Override
    public final java.lang.String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ReportWithSessionId can be equal to this object, not only this class, because it is
        // compared through its accessors.
        if (!(o instanceof ReportWithSessionId)) {
            return false;
        }
        ReportWithSessionId that = (ReportWithSessionId) o;
        if (!this.report.equals(that.report()) || !this.sessionId.equals(that.sessionId())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are mixed with the 1000003 multiplier, which keeps equal objects hashing the
        // same, as equals compares those same two fields.
        return ((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode();
    }
}
