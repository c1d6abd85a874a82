package o;

import java.net.URI;

/** The endpoint of a storage service. */
public final class StorageEndpoint {
    public final URI uri;

    public StorageEndpoint(URI uri) {
        this.uri = uri;
    }
}
