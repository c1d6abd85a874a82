package o;

/** One TLS connection configuration that ConnectionSpecSelector tries in turn (OkHttp's shape). */
public final class ConnectionSpec {
    final boolean tls;

    public ConnectionSpec(boolean tls) {
        this.tls = tls;
    }
}
