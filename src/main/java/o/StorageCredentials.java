package o;

/** The credentials of a storage account: its name and key. */
public final class StorageCredentials {
    final String accountName;
    final String accountKey;

    public StorageCredentials(String accountName, String accountKey) {
        this.accountName = accountName;
        this.accountKey = accountKey;
    }
}
