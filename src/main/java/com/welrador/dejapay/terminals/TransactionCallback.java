/*
 * Receives either a failure cause or the response text of a request.
 */
package com.welrador.dejapay.terminals;

public interface TransactionCallback {

    public void onFailed(Throwable t);

    public void onSuccess(String data);
}
