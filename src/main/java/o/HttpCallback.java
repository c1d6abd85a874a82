package o;

import java.util.List;
import java.util.Map;

/** Told of the answer of an HTTP request. */
interface HttpCallback {
    void onResponse(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
