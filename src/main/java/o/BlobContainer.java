package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A container of the cloud's blob store (pictures, invoices, signatures): its files are at
 * BASE/CONTAINER/NAME, BASE being https://storage.example or, with a cloud address set, CLOUD/blobs.
 */
public class BlobContainer {
    public static final String DEFAULT_BASE = "https://storage.example";
    final String baseUrl;
    final String name;

    public BlobContainer(String baseUrl, String name) {
        this.baseUrl = baseUrl;
        this.name = name;
    }

    public BlobReference getBlobReference(String blobName) {
        return new BlobReference(this, blobName);
    }

    /** The store keeps a container once a file is put in it: nothing to make beforehand. */
    public void createIfMissing(Object options, Object context) {
    }

    /** Who may read the container's files is the store's own setting: nothing is sent. */
    public void applyPermissions(PollingResult permissions) {
    }

    /** The container's files, each known by its URI. */
    public List<ListBlobItem> listBlobs() throws IOException {
        String url = baseUrl + "/" + URLEncoder.encode(name, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        List<ListBlobItem> items = new ArrayList<>();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            JSONArray names = new JSONArray(body.toString("UTF-8"));
            for (int i = 0; i < names.length(); i++) {
                final URI uri = URI.create(getBlobReference(names.getString(i)).getUrl());
                items.add(() -> uri);
            }
        } catch (JSONException e) {
            throw new IOException("blob list of " + name + ": " + e.getMessage());
        } finally {
            connection.disconnect();
        }
        return items;
    }
}
