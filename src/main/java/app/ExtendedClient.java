/*
 * Client contract that adds submitting a ClientRequest and releasing the client.
 */
package app;

import o.StringToByteArray;

public interface ExtendedClient extends StringToByteArray.Client {
    void submit(ClientRequest request);
    void release();
}
