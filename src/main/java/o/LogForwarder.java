/*
 * Passes each log call to the wrapped Logger with only the int and the first string; the other two
 * strings are ignored.
 */
package o;

public final class LogForwarder implements LogSink {
    private Logger logger;

    public LogForwarder(Logger logger) {
        this.logger = logger;
    }

    @Override // o.LogSink
    public final void log(int i, java.lang.String str, java.lang.String str2, java.lang.String str3) {
        Logger.log(this.logger, i, str);
    }
}
