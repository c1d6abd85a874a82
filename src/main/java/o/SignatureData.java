package o;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event store that o.SignatureDataFactory builds: its wall and monotonic clocks, its limits and its
 * database.
 */
public final class SignatureData {
    public final Clock wallClock;
    public final Clock clock;
    public final LogicalIdChecker config;
    public final SignatureDeviceProxy database;

    public SignatureData(Clock wallClock, Clock clock, LogicalIdChecker config, SignatureDeviceProxy database) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.database = database;
    }
}
