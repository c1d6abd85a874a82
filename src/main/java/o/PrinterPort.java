package o;

/**
 * The ESC/POS command set's link to its printer: the bytes go out and come back through the
 * Bluetooth reader thread (BluetoothReader) and its ring buffer.
 */
public final class PrinterPort {
    private static int deviceType;

    private PrinterPort() {
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int type) {
        deviceType = type;
    }

    public static int send(byte[] data, int offset, int length) {
        return BluetoothReader.write(data, offset, length);
    }

    public static int write(byte[] data, int offset, int length) {
        return BluetoothReader.write(data, offset, length);
    }

    /** Drops what the printer sent and nobody read. */
    public static void clearInput() {
        BluetoothReader.clearBuffer();
    }

    public static void flush() {
        BluetoothReader.clearBuffer();
    }

    /** Waits up to timeout ms for the printer's answer; returns how many bytes came. */
    public static int receive(byte[] buffer, int timeout) {
        return BluetoothReader.readBytes(buffer, buffer.length, timeout);
    }

    public static int read(byte[] buffer, int size, int timeout) {
        return BluetoothReader.readBytes(buffer, size, timeout);
    }
}
