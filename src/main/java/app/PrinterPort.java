package app;

/** A byte link to a printer (Bluetooth SPP): connect by address, write, read, close. */
public interface PrinterPort {
    int connect(String macAddress);

    boolean isOpen();

    int write(byte[] data);

    byte[] read(int timeout);

    byte[] readAvailable();

    boolean disconnect();
}
