package o;

/** The request values that o.ProxyWebPaymentApiClient reads from a parcel: a flag, two intervals, a distance and a count. */
public final class LocationRequestValues {
    public final boolean flag;
    public final long interval;
    public final float distance;
    public final long maxWait;
    public final int count;

    public LocationRequestValues(boolean flag, long interval, float distance, long maxWait, int count) {
        this.flag = flag;
        this.interval = interval;
        this.distance = distance;
        this.maxWait = maxWait;
        this.count = count;
    }
}
