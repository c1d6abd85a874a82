package zebra;

import java.io.OutputStream;

/** Stand-in for the Zebra SDK's stream over a data channel: each write is sent on. */
public final class ChannelOutputStream extends OutputStream {
    private final DataChannel channel;

    public ChannelOutputStream(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public void write(int b) {
        channel.send(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b, int off, int len) {
        byte[] part = new byte[len];
        System.arraycopy(b, off, part, 0, len);
        channel.send(part);
    }
}
