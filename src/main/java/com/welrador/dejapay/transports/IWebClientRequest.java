package com.welrador.dejapay.transports;

/**
 * One HTTP call that runs once, in the background, and reports to its callback.
 */
public interface IWebClientRequest<T> {
    void execute(IWebCallback<WebResponse<T>> callback);

    void cancel();
}
