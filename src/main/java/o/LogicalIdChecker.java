package o;

/** The event store's limits (o.SignatureData): how much it may hold and how old an event may grow. */
public final class LogicalIdChecker {
    public final long maxStorageSizeInBytes;
    public final long eventCleanUpAgeMs;

    public LogicalIdChecker(long maxStorageSizeInBytes, long eventCleanUpAgeMs) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.eventCleanUpAgeMs = eventCleanUpAgeMs;
    }
}
