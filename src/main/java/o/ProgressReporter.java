package o;

/** Reports progress: a title, the start and current values, a message, whether it is done, what it counts and a code. */
public interface ProgressReporter {
    void report(String title, String start, String value, String message, boolean done, ReportConstants.Type type, int code);
}
