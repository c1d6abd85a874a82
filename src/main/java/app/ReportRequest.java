package app;

/** A crash report to send (app.LaunchDispatcher hands it to the sender of its type): the report it carries. */
public final class ReportRequest {
    public final Report target;

    public ReportRequest(Report target) {
        this.target = target;
    }

    /** A crash report: one from Java code or one from native code. */
    public interface Report {
        LaunchType getLaunchType();
    }

    public enum LaunchType {
        JAVA,
        NATIVE
    }
}
