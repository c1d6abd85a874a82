package o;

import android.hardware.usb.UsbDevice;

/** The links a device SDK writes its commands through. */
public final class Channels {
    private Channels() {
    }

    /** A USB link to a device: write gives the bytes written, or a negative code. */
    public interface CardChannel {
        boolean connect(UsbDevice device);

        void disconnect();

        int write(byte[] data);

        int write(byte[] data, int length);

        byte[] read(int timeoutMillis);
    }
}
