/*
 * Abstract value type exposing a status, an endpoint and a timeout in milliseconds, built through
 * an abstract builder whose setters return the builder so calls chain before build().
 */
package o;

public abstract class ConnectionConfig {

    public abstract Status status();
    public abstract java.lang.String endpoint();
    public abstract long timeoutMillis();

    public abstract static class Builder {
        public abstract ConnectionConfig build();
        public abstract Builder setStatus(ConnectionConfig.Status status);
        public abstract Builder setEndpoint(java.lang.String endpoint);
        public abstract Builder setTimeoutMillis(long timeoutMillis);
    }

    public enum Status {

        OK,

        BAD_CONFIG,

        AUTH_ERROR
    }
}
