/*
 * Points at one named file under a container's base URL and talks to it over HTTP: getUrl builds
 * the address, upload streams bytes with a PUT that carries the optional content type from
 * properties, and deleteIfExists sends a DELETE. Each call opens and disconnects its own
 * connection.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** One file of a blob container; upload sends its bytes with an HTTP PUT. */
public class BlobReference {
    public final BlobProperties properties = new BlobProperties();
    private final BlobContainer container;
    private final String name;

    BlobReference(BlobContainer container, String name) {
        this.container = container;
        this.name = name;
    }

    /**
     * Both names are URL-encoded, so a slash in a name becomes %2F and a space becomes +;
     * container photos with name a b.jpg gives base/photos/a+b.jpg.
     */
    public String getUrl() throws IOException {
        return container.baseUrl + "/" + URLEncoder.encode(container.name, "UTF-8") + "/" + URLEncoder.encode(name, "UTF-8");
    }

    public void upload(InputStream in, long length) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
        // The caller's stream is closed here when the upload ends, whether it succeeded or not.
        try (InputStream input = in) {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // length must equal the bytes the stream yields, because fixed-length streaming sends
            // the body without buffering it.
            connection.setFixedLengthStreamingMode(length);
            if (properties.contentType != null) {
                connection.setRequestProperty("Content-Type", properties.contentType);
            }
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("blob upload of " + name + " answered " + status);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Deletes the file; true when the store had it. */
    public boolean deleteIfExists() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
        try {
            connection.setRequestMethod("DELETE");
            // Only 200 counts as deleted, so other success codes such as 204 report false.
            return connection.getResponseCode() == 200;
        } finally {
            connection.disconnect();
        }
    }
}
