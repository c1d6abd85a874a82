package o;

import java.io.InputStream;

/** The streams of the device link that o.TimedStreamReader reads; input stays null until a link sets it. */
public final class DeviceStreams {
    public static DeviceStreams instance;

    public InputStream input;
}
