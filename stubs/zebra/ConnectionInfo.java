package zebra;

/** Stand-in for the Zebra SDK's description of a connection. */
public final class ConnectionInfo {
    public final Connection connection;

    public ConnectionInfo(Connection connection) {
        this.connection = connection;
    }

    @Override
    public String toString() {
        return String.valueOf(connection);
    }
}
