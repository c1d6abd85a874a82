/*
 * Converts a failure thrown during an HTTP call into a DejavooThrowable, checking the most
 * specific kinds first and wrapping any other cause as it is.
 */
package com.welrador.dejapay.transports;

import com.welrador.dejapay.exception.DejavooRequestCancelledException;
import com.welrador.dejapay.exception.DejavooRequestTimeoutExpiredException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.exception.DejavooTransportNotConnectedException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns an HTTP failure into the library's error: timeout, unreachable host, cancelled, or the
 * cause wrapped as is.
 */
final class TransportErrorMapper {
    private TransportErrorMapper() {
    }

    static DejavooThrowable map(Throwable error) {
        // Library errors pass through unchanged, so an error is never wrapped twice.
        if (error instanceof DejavooThrowable) {
            return (DejavooThrowable) error;
        }
        // Must stay before the InterruptedIOException check, because SocketTimeoutException is a
        // subclass of it and would otherwise be reported as a cancellation.
        if (error instanceof SocketTimeoutException) {
            return new DejavooRequestTimeoutExpiredException(error);
        }
        // A refused connection, an unresolved name or an unreachable route all mean the endpoint
        // could not be reached.
        if (error instanceof ConnectException || error instanceof UnknownHostException || error instanceof NoRouteToHostException) {
            return new DejavooTransportNotConnectedException(error);
        }
        if (error instanceof InterruptedIOException) {
            return new DejavooRequestCancelledException(error);
        }
        return new DejavooThrowable(error);
    }
}
