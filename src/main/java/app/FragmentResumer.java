package app;

/** A step that a handler runs when it is handed a cancel signal (BluetoothSerialPort.Delegate is one). */
public final class FragmentResumer {
    private FragmentResumer() {
    }

    public interface Handler {
        Object handle(CancelSignal signal);
    }

    /** The signal handed to a Handler. */
    public static final class CancelSignal {
    }
}
