/*
 * Creates channels that share one transport context and sender, but only for encodings in the set
 * supplied at construction.
 */
package o;

import java.util.Set;

final class EncodingChannelFactory implements ChannelFactory {
  private final Set<Encoding> encodings;
  private final TransportContext transportContext;
  private final Sender sender;

  EncodingChannelFactory(
      Set<Encoding> encodings, TransportContext transportContext, Sender sender) {
    this.encodings = encodings;
    this.transportContext = transportContext;
    this.sender = sender;
  }

  @Override
  public final <T> Channel<T> getChannel(
      java.lang.String backendName,
      Encoding encoding,
      PayloadTransformer<T, byte[]> transformer) {
    // An encoding outside the set throws IllegalArgumentException listing the supported encodings,
    // rather than returning null.
    if (encodings.contains(encoding)) {
      // Each call returns a new Destination, so channels are not cached or shared.
      return new Destination<>(transportContext, backendName, encoding, transformer, sender);
    }
    throw new IllegalArgumentException(
        java.lang.String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, encodings));
  }
}
