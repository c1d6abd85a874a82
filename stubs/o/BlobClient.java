package o;

/** Stand-in for the Azure blob service client: hands out the containers at its endpoint. */
public final class BlobClient {
    private final String endpoint;

    BlobClient(String endpoint) {
        this.endpoint = endpoint;
    }

    public BlobContainer getContainer(String name) {
        return new BlobContainer(endpoint, name);
    }
}
