package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Azure storage account client: parses a connection string
 * ("DefaultEndpointsProtocol=...;AccountName=...;AccountKey=...;BlobEndpoint=...") and makes the blob
 * client. Its files go to the BlobEndpoint given, else to the cloud stand-in's blob store
 * (system property mcr.cloud.url + "/blobs"), else to BlobContainer.DEFAULT_BASE.
 */
public final class StorageAccount {
    private final Map<String, String> settings;

    private StorageAccount(Map<String, String> settings) {
        this.settings = settings;
    }

    public static StorageAccount parse(String connectionString) {
        Map<String, String> settings = new HashMap<>();
        for (String part : connectionString.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                settings.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        if (!settings.containsKey("AccountName") || !settings.containsKey("AccountKey")) {
            throw new IllegalArgumentException("Invalid connection string: AccountName and AccountKey are needed");
        }
        return new StorageAccount(settings);
    }

    public BlobClient createBlobClient() {
        String endpoint = settings.get("BlobEndpoint");
        if (endpoint == null) {
            String cloud = System.getProperty("mcr.cloud.url");
            endpoint = cloud == null || cloud.isEmpty() ? BlobContainer.DEFAULT_BASE : cloud + "/blobs";
        }
        return new BlobClient(endpoint);
    }
}
