package zebra;

/** Stand-in for the Zebra SDK's connection that hands its calls to another one (inner). */
public class ConnectionWrapper implements Connection {
    public final Connection inner;

    public ConnectionWrapper(Connection inner) {
        this.inner = inner;
    }

    @Override
    public void open() {
        inner.open();
    }

    @Override
    public void close() {
        inner.close();
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public int getPort() {
        return inner.getPort();
    }

    @Override
    public int getTimeout() {
        return inner.getTimeout();
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        inner.write(data);
    }

    @Override
    public byte[] sendRaw(byte[] data, int port, int timeout, RequestOptions options) throws ConnectionException {
        return inner.sendRaw(data, port, timeout, options);
    }
}
