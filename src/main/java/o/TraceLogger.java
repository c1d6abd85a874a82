package o;

import java.util.logging.Logger;

/** A mail protocol's trace settings: debug output, and the logger the traced bytes go to. */
public final class TraceLogger {
    public final boolean debug;
    public final Logger logger;

    public TraceLogger(Logger logger, boolean debug) {
        this.logger = logger;
        this.debug = debug;
    }
}
