package o;

/** Makes a request of a screen on a client (o.ItemImagesFragment). */
public final class RequestBuilder {
    private final Client client;

    public RequestBuilder(Client client) {
        this.client = client;
    }

    public Request build(Object owner) {
        return new Request(client, owner);
    }
}
