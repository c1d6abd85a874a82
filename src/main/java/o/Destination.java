/*
 * Binds a fixed transport context, backend name, encoding and payload transformer into a channel;
 * each event sent through it is wrapped with those values into one request and handed to the
 * shared sender.
 */
package o;

final class Destination<T> implements Channel<T> {
  private final TransportContext transportContext;
  private final java.lang.String backendName;
  private final Encoding encoding;
  private final PayloadTransformer<T, byte[]> transformer;
  private final Sender sender;

  Destination(
      TransportContext transportContext,
      java.lang.String backendName,
      Encoding encoding,
      PayloadTransformer<T, byte[]> transformer,
      Sender sender) {
    this.transportContext = transportContext;
    this.backendName = backendName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.sender = sender;
  }

  @Override
  public final void send(TransportEvent<T> payload) {
    // Plain sending delegates to schedule with SendCallbacks.DEFAULT, so both entry points build
    // the same kind of request.
    schedule(payload, SendCallbacks.DEFAULT);
  }

  @Override
  public final void schedule(
      TransportEvent<T> event, SendCallback callback) {
    // A fresh request is built for every event, and the caller's callback is passed to the sender
    // unchanged.
    sender.send(
        new TransportRequestImpl.EventBuilder()
            .setTransportContext(transportContext)
            .setEvent(event)
            .setBackendName(backendName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        callback);
  }
}
