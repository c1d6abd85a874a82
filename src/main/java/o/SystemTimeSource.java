package o;

/** The system's wall clock, one shared instance. */
public final class SystemTimeSource implements TimeSource {
    static SystemTimeSource instance;

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
