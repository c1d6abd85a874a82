package com.welrador.dejapay.transports;

/**
 * Base of the HTTP transports: the base URL and the client that calls it. State checks use the
 * same client.
 */
public abstract class WebDejavooTransport {
    protected final String baseUrl;
    protected final WebPaymentApiClient api;
    protected final WebPaymentApiClient apiCheckState;

    protected WebDejavooTransport(String baseUrl, WebPaymentApiClient api) {
        this.baseUrl = baseUrl;
        this.api = api;
        this.apiCheckState = api;
    }
}
