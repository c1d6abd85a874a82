package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * Stand-in for Android's legacy android.net.http.AndroidHttpClient (the optional org.apache.http.legacy
 * library, which the SDK jar here lacks): only the members o.HttpRequestExecutor and o.ResponseBody call.
 * The requests go through Apache HttpClient 4.5, which the build already has.
 */
public final class AndroidHttpClient {
    private final CloseableHttpClient client;
    private final HttpParams params = new BasicHttpParams();

    private AndroidHttpClient(String userAgent) {
        client = HttpClients.custom().setUserAgent(userAgent).build();
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        Object agent = params.getParameter("User-Agent");
        if (agent != null && request.getFirstHeader("User-Agent") == null) {
            request.addHeader("User-Agent", agent.toString());
        }
        return client.execute(request);
    }

    public void close() {
        try {
            client.close();
        } catch (IOException e) {
            // nothing is left open to report
        }
    }

    /** The entity's stream, unzipped when its Content-Encoding says gzip. */
    public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream stream = entity.getContent();
        if (stream == null) {
            return null;
        }
        Header encoding = entity.getContentEncoding();
        if (encoding != null && encoding.getValue() != null && encoding.getValue().toLowerCase().contains("gzip")) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }
}
