package o;

import java.net.URI;

public final class CloudBlobDirectory implements setExponent {
   private final setM_conduct_w endpoint;

   protected CloudBlobDirectory(setM_conduct_w endpoint, java.lang.String name, QInfo client, setQ1 container) {
      this(endpoint, client, container);
   }

   /**
    * Rejects a null endpoint, client or container. getUri returns the uri of the endpoint.
    */
   private CloudBlobDirectory(setM_conduct_w endpoint, QInfo client, setQ1 container) {
      UartParam.checkNotNull("uri", endpoint);
      UartParam.checkNotNull("client", client);
      UartParam.checkNotNull("container", container);
      this.endpoint = endpoint;
   }

   @Override
   public final URI getUri() {
      URI uri = this.endpoint.uri;
      return uri;
   }
}
