/*
 * Forwards every HTTP response unchanged to ApiRepository.handleResponse, with its URL, status,
 * error, body and headers.
 */
package o;

import java.util.List;
import java.util.Map;

final class ResponseCallback implements HttpCallback {
    private final ApiRepository resource;

    ResponseCallback(ApiRepository repo) {
        this.resource = repo;
    }

    @Override
    public final void onResponse(java.lang.String url, int status, Throwable error, byte[] response, Map<java.lang.String, List<java.lang.String>> headers) {
        this.resource.handleResponse(url, status, error, response, headers);
    }
}
