package o;

/**
 * The connection and stream a call runs on. The transport itself (sockets, codecs) is not in the
 * first commit: a client supplies it.
 */
public abstract class StreamAllocation {
    /** Opens a stream for the call; health checks are done when the request is not a GET. */
    public abstract Object newStream(HttpClient client, Interceptor.Chain chain, boolean doExtensiveHealthChecks);

    /** The connection the last stream was opened on. */
    public abstract Object connection();
}
