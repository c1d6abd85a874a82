package o;

/**
 * A container of the cloud's blob store (pictures, invoices, signatures): its files are at
 * BASE/CONTAINER/NAME, BASE being https://storage.example or, with a cloud address set, CLOUD/blobs.
 */
public class BlobContainer {
    public static final String DEFAULT_BASE = "https://storage.example";
    final String baseUrl;
    final String name;

    public BlobContainer(String baseUrl, String name) {
        this.baseUrl = baseUrl;
        this.name = name;
    }

    public BlobReference getBlobReference(String blobName) {
        return new BlobReference(this, blobName);
    }
}
