package zebra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Zebra SDK's stream connection over a device link (Bluetooth): it opens the
 * handle, writes the request and reads the answer until the printer stays quiet for retryDelayMillis
 * or timeoutMillis pass.
 */
public abstract class DeviceConnection implements Connection {
    protected DeviceHandle scrollContainer;
    protected int timeoutMillis = 5000;
    protected int retryDelayMillis = 500;
    protected boolean connected;

    @Override
    public void open() {
        if (!connected) {
            try {
                scrollContainer.open();
            } catch (IOException e) {
                throw DeviceConnection.<RuntimeException>undeclared(new ConnectionException("Could not connect to device: " + e.getMessage()));
            }
            connected = true;
        }
    }

    @Override
    public void close() {
        if (connected) {
            connected = false;
            try {
                scrollContainer.close();
            } catch (IOException e) {
                throw DeviceConnection.<RuntimeException>undeclared(new ConnectionException(e.getMessage()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean isCached() {
        return true;
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public int getTimeout() {
        return timeoutMillis;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("The connection is not open");
        }
        try {
            OutputStream out = scrollContainer.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            throw new ConnectionException("Error writing to connection: " + e.getMessage());
        }
    }

    @Override
    public byte[] sendRaw(byte[] data, int port, int timeout, RequestOptions options) throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("The connection is not open");
        }
        try {
            OutputStream out = scrollContainer.getOutputStream();
            out.write(data);
            out.flush();
            InputStream in = scrollContainer.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            long end = System.currentTimeMillis() + timeout;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() < end) {
                int available = in.available();
                if (available > 0) {
                    byte[] buffer = new byte[available];
                    int n = in.read(buffer);
                    answer.write(buffer, 0, Math.max(n, 0));
                    quietSince = System.currentTimeMillis();
                } else if (answer.size() > 0 && System.currentTimeMillis() - quietSince >= retryDelayMillis) {
                    break;
                } else {
                    Threads.pause(10L);
                }
            }
            return answer.toByteArray();
        } catch (IOException e) {
            throw new ConnectionException("Error reading from connection: " + e.getMessage());
        }
    }
}
