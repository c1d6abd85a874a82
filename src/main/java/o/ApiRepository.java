package o;

import java.util.List;
import java.util.Map;

/** Takes the answers of its HTTP requests (ResponseCallback, NamedResponseCallback). */
abstract class ApiRepository {
    abstract void handleResponse(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers);

    abstract void onResult(int status, Throwable error, byte[] response, String name);
}
