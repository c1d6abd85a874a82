/*
 * Adapts an HTTP response to ApiRepository.onResult, passing the status, error and body with the
 * name fixed at construction. The URL and headers are dropped.
 */
package o;

import java.util.List;
import java.util.Map;

final class NamedResponseCallback implements HttpCallback {
    private final ApiRepository resource;
    private final java.lang.String name;

    NamedResponseCallback(ApiRepository injectLiveObject, java.lang.String readBase64UrlEncoded) {
        this.resource = injectLiveObject;
        this.name = readBase64UrlEncoded;
    }

    @Override
    public final void onResponse(java.lang.String url, int statusCode, Throwable throwable, byte[] responseBody, Map<java.lang.String, List<java.lang.String>> headers) {
        this.resource.onResult(statusCode, throwable, responseBody, this.name);
    }
}
