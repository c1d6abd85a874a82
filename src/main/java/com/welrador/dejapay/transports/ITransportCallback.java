package com.welrador.dejapay.transports;

import com.welrador.dejapay.exception.DejavooThrowable;

/**
 * The raw SPIN reply of one packet, or the error that stopped it.
 */
public interface ITransportCallback {
    void onResponse(String response);

    void onError(DejavooThrowable throwable);
}
