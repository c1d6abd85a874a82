/*
 * Receives one finished response: source, status code, any error, body bytes and headers.
 */
package app;

import java.util.List;
import java.util.Map;

interface ResponseCallback {
    void onResponse(java.lang.String source, int code, Throwable error, byte[] body, Map<java.lang.String, List<java.lang.String>> headers);
}
