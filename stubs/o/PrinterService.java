package o;

/**
 * Stand-in for the Bluetooth printer SDK's printer service (the SPP printers that o.PrinterHandler
 * reads the replies of): the printer's id and state, and the bytes it sends. Only the members that
 * o.PrinterHandler uses.
 */
public class PrinterService {
    public static boolean DEBUG = false;

    /** Writes command bytes to the printer's link. */
    public interface Sender {
        void send(byte[] bytes);

        void reset();
    }

    public int id;
    public int printerModel;
    public int codePage = -1;
    public int serialNumber;
    public int keyBytes;
    public PrinterHandler handler;
    public Sender sender;
    /** The last state that was notified (what, arg). */
    public int lastState;
    public int lastStateArg;

    public PrinterService(int id, Sender sender) {
        this.id = id;
        this.sender = sender;
    }

    public void sendBytes(byte[] bytes, boolean wait) {
        if (sender != null && bytes != null) {
            sender.send(bytes);
        }
    }

    public void notifyState(int state, int arg) {
        lastState = state;
        lastStateArg = arg;
    }
}
