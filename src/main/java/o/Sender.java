/*
 * Abstraction for delivering one built transport request together with a callback.
 */
package o;

interface Sender {
  void send(TransportRequest request, SendCallback callback);
}
