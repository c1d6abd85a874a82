package o;

/** The notification hub's local storage, made with its options (StorageMigrator). */
public class StorageManager {
    final StorageOptions options;

    public StorageManager(StorageOptions options) {
        this.options = options;
    }
}
