package com.welrador.dejapay.transports;

/**
 * Result of one HTTP call: success with the response, or failure with the exception.
 */
public interface IWebCallback<T> {
    void success(T response);

    void failure(Throwable exception);
}
