package o;

/** A serial port by its device path, and the line settings that SerialPortConfigurator applies with stty. */
public final class SerialPort {
    public final String path;

    /** Held while a device writes to or closes the port. */
    public final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
    /** The open line, or null once closed. */
    public SerialDevice handle;

    public SerialPort(String path) {
        this.path = path;
    }

    /** Closes the line: nothing more is written to it. */
    public void close(SerialDevice line) {
        if (line == handle) {
            handle = null;
        }
    }

    public enum Speed { BAUD_300, BAUD_600, BAUD_1200, BAUD_2400, BAUD_4800, BAUD_9600, BAUD_19200, BAUD_38400, BAUD_115200 }

    public enum Parity { NONE, ODD, EVEN }

    public enum DataBits { DATA_BIT_5, DATA_BIT_6, DATA_BIT_7, DATA_BIT_8 }

    public enum StopBits { STOP_BIT_1, STOP_BIT_2 }

    public enum FlowControl { NONE, RTS_CTS, XON_XOFF }
}
