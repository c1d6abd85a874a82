package zebra;

/** Stand-in for the Zebra SDK's channel an image is sent through (the printer connection's output). */
public interface DataChannel {
    void send(byte[] data);
}
