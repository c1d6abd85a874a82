package o;

/** Takes log lines: a level, a message and two more strings (LogForwarder keeps the level and message). */
public interface LogSink {
    void log(int level, java.lang.String message, java.lang.String second, java.lang.String third);
}
