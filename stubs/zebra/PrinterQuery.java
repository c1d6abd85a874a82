package zebra;

/** Stand-in for the Zebra SDK's query: sends a command and waits for the printer's answer. */
public final class PrinterQuery {
    private final byte[] command;

    public PrinterQuery(byte[] command) {
        this.command = command;
    }

    public byte[] sendAndWait(Connection connection) throws ConnectionException {
        return connection.sendRaw(command, connection.getPort(), connection.getTimeout(), new RequestOptions());
    }
}
