/*
 * Receives the asynchronous outcome of a terminal call, either an error or a typed response.
 */
package com.welrador.dejapay.terminals;

public interface ZCreditTerminalCallback<T> {
    void onError(Throwable error);

    void onResponse(T response);
}
