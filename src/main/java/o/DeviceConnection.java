package o;

/** The one link to the attached device (o.TimedStreamReader makes it on first use); the link itself is not in the first commit. */
public final class DeviceConnection {
    public static DeviceConnection instance;
}
