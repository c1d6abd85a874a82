package app;

import java.io.OutputStream;

/**
 * The output of the open device link: the link sets outputStream when it connects, and
 * PacketSender writes the queued packets to it.
 */
public final class OutputChannel {
    public static OutputChannel instance;
    public OutputStream outputStream;
}
