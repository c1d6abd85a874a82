package o;

/** Stand-in for the device SDK's command writer: hands each command to its o.CommandWorker. */
public final class CommandWriter {
    private final CommandWorker worker;

    public CommandWriter(CommandWorker worker) {
        this.worker = worker;
    }

    public void sendCommand(byte[] command) {
        if (command != null) {
            worker.write(command);
        }
    }
}
