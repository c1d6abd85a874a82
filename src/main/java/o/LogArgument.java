package o;

/** A value shown in a log line. */
final class LogArgument {
    private final String value;

    private LogArgument(String value) {
        this.value = value;
    }

    static LogArgument of(String value) {
        return value == null ? null : new LogArgument(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
