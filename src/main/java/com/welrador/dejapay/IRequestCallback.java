package com.welrador.dejapay;

import com.welrador.dejapay.exception.DejavooThrowable;

/**
 * Outcome of one terminal request: the parsed response, or the error that stopped it.
 */
public interface IRequestCallback<T> {
    void onResponse(T response);

    void onError(DejavooThrowable throwable);
}
