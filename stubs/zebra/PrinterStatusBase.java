package zebra;

/** Stand-in for the Zebra SDK's printer status: the flags that readStatus sets from the printer's answer. */
public abstract class PrinterStatusBase {
    protected final Connection connection;
    public boolean headOpen;
    public boolean headTooHot;
    public boolean paperOut;
    public boolean ribbonOut;
    public boolean receiveBufferFull;
    public boolean paused;

    protected PrinterStatusBase(Connection connection) {
        this.connection = connection;
    }

    public abstract void readStatus();
}
