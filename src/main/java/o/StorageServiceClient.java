package o;

/** A client of a storage service: its endpoint and credentials. */
public abstract class StorageServiceClient {
    final StorageEndpoint endpoint;
    final StorageCredentials credentials;
    private final boolean pathStyle;

    protected StorageServiceClient(StorageEndpoint endpoint, StorageCredentials credentials) {
        this.endpoint = UartParam.checkNotNull("baseUri", endpoint);
        this.credentials = credentials;
        String host = endpoint.uri.getHost();
        this.pathStyle = host != null && host.matches("\\d+\\.\\d+\\.\\d+\\.\\d+");
    }

    /** Whether the account is named in the path of the URIs (an endpoint at an IP address) rather than in the host. */
    public boolean _access$001() {
        return pathStyle;
    }
}
