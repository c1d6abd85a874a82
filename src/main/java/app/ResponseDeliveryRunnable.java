/*
 * Captures the URL, status code, error, body and headers of one response and, when run, passes
 * them unchanged to a ResponseCallback, so delivery can happen on whichever thread runs it.
 */
package app;

import java.util.List;
import java.util.Map;

final class ResponseDeliveryRunnable implements Runnable {
    private final ResponseCallback listener;
    private final int code;
    private final Throwable error;
    private final byte[] response;
    private final java.lang.String urlString;
    private final Map<java.lang.String, List<java.lang.String>> headers;

    ResponseDeliveryRunnable(java.lang.String str, ResponseCallback listener, int i, Throwable th, byte[] bArr, Map<java.lang.String, List<java.lang.String>> map) {
        // Only the listener is checked, so a null one fails at construction rather than inside
        // run(); the error, body, headers and URL are accepted as given.
        CommonSupport.Checks.checkNotNull(listener);
        this.listener = listener;
        this.code = i;
        this.error = th;
        this.response = bArr;
        this.urlString = str;
        this.headers = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onResponse(this.urlString, this.code, this.error, this.response, this.headers);
    }
}
