package o;

import java.net.URI;

/** A blob container of a storage client, under the client's endpoint. */
public final class CloudBlobContainer implements ListBlobItem {
    final String name;
    final QInfo client;

    CloudBlobContainer(String name, QInfo client) {
        this.name = UartParam.checkNotNull("containerName", name);
        this.client = client;
    }

    @Override
    public URI getUri() {
        String base = client.endpoint.uri.toString();
        return URI.create(base.endsWith(client.separator) ? base + name : base + client.separator + name);
    }
}
