package com.welrador.dejapay.transports;

/**
 * A prepared HTTP call: enqueue() starts it, cancel() drops it.
 */
public class WebRequest<T> {
    private final IWebClientRequest<T> request;

    public WebRequest(IWebClientRequest<T> request) {
        this.request = request;
    }

    public void enqueue(IWebCallback<WebResponse<T>> callback) {
        request.execute(callback);
    }

    public void cancel() {
        request.cancel();
    }
}
