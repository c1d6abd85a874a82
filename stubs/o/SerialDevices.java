package o;

import java.nio.charset.Charset;

/**
 * Stand-in for the serial devices of the terminal's SDK: the customer display (SerialDevices.Printer)
 * on a serial line. What the app sends goes to the line of stubs/o/SerialDevice at the given path
 * ("" is the terminal's own display line), where a test reads it.
 */
public final class SerialDevices {
    private SerialDevices() {
    }

    public static final class Printer {
        public final SerialPort serialPort;

        public Printer(String path, SerialPort.Speed rate) {
            serialPort = new SerialPort(path);
            serialPort.handle = SerialDevice.open(path, Integer.parseInt(rate.name().substring("BAUD_".length())));
        }

        public void sendBytes(byte[] bytes) {
            serialPort.lock.lock();
            try {
                if (serialPort.handle != null) {
                    serialPort.handle.written.write(bytes, 0, bytes.length);
                }
            } finally {
                serialPort.lock.unlock();
            }
        }

        /** Sends the text in the given charset ("" for the display's default, ISO-8859-1). */
        public void sendText(String text, String charset) {
            sendBytes(text.getBytes(charset == null || charset.isEmpty() ? Charset.forName("ISO-8859-1") : Charset.forName(charset)));
        }
    }
}
