package o;

import android.net.http.AndroidHttpClient;

/** Makes the client that o.HttpRequestExecutor sends one request with (a new one a call). */
public class HttpClientFactory {
    public AndroidHttpClient newClient() {
        return AndroidHttpClient.newInstance(UserAgentProvider.getUserAgent());
    }
}
