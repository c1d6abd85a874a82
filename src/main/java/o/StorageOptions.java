package o;

/** Options of the notification hub's local storage. */
public class StorageOptions {
}
