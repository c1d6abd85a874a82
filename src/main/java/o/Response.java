package o;

/** An HTTP response as the cache sees it: status code, headers, its parsed Cache-Control and timings. */
public final class Response {
    public final int code;
    public final Headers headers;
    public CacheControl cacheControl;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public Response(int code, Headers headers, long sentRequestAtMillis, long receivedResponseAtMillis) {
        this.code = code;
        this.headers = headers;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }
}
