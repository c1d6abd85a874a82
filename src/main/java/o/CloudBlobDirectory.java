/*
 * Keeps the storage endpoint of a blob directory and reports its URI. The public constructor
 * ignores the name and delegates to a private one, which passes endpoint, client and container to
 * UartParam.checkNotNull but stores only the endpoint.
 */
package o;

import java.net.URI;

public final class CloudBlobDirectory implements ListBlobItem {
   private final StorageEndpoint endpoint;

   protected CloudBlobDirectory(StorageEndpoint endpoint, java.lang.String name, QInfo client, CloudBlobContainer container) {
      this(endpoint, client, container);
   }

   private CloudBlobDirectory(StorageEndpoint endpoint, QInfo client, CloudBlobContainer container) {
      UartParam.checkNotNull("uri", endpoint);
      UartParam.checkNotNull("client", client);
      UartParam.checkNotNull("container", container);
      this.endpoint = endpoint;
   }

   @Override
   public final URI getUri() {
      // The URI comes straight from the endpoint given at construction.
      URI uri = this.endpoint.uri;
      return uri;
   }
}
