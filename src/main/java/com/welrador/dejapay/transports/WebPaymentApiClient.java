package com.welrador.dejapay.transports;

/**
 * The calls a SPIN web endpoint answers: index (reachability), transaction, printout, status.
 */
public interface WebPaymentApiClient {
    WebRequest<String> getIndex();

    WebRequest<String> printout(String payload);

    WebRequest<String> sendTransaction(String payload);

    WebRequest<String> status(String tpn);
}
