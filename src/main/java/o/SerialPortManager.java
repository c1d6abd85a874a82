/*
 * Opens a serial device chosen by hardware type at a rate named by a string. It turns received
 * bytes into trimmed text lines for a LineListener and sends text back out. open creates the
 * shared instance if needed, maps the rate name to a number, reads the hardware type from
 * preferences, picks a device path and attaches the instance as the port's data callback.
 * onDataReceived decodes with CharsetHolder.DEFAULT and splits on line breaks, while send writes
 * through the opened port. The static SerialPort and configuring flag are only stored and returned
 * here.
 */
package o;

import android.content.Context;
import android.os.Build;

import o.HardwareInfo.HWTypeDetect;

public final class SerialPortManager implements SerialDevice.SerialLineSink {
    public LineListener listener;

    public SerialDevice port;

    /**
     * Set to this in the constructor; open installs it as the port callback, which routes incoming
     * data to onDataReceived.
     */
    private SerialDevice.SerialLineSink sink;

    public static SerialPortManager instance;

    /** The port that SerialPortConfigurator sets up, and whether it is being set up. */
    public static final Companion Companion = new Companion();

    private static SerialPort serialPort;

    private static volatile boolean configuring;

    public static final class Companion {
        private Companion() {
        }
    }

    public static void setConfiguring(boolean configuring) {
        SerialPortManager.configuring = configuring;
    }

    public static void setSerialPort(SerialPort port) {
        serialPort = port;
    }

    public static SerialPort getSerialPort() {
        return serialPort;
    }

    public interface LineListener {
        void onLine(String line);
    }

    public SerialPortManager() {
        this.port = null;
        this.listener = null;
        this.sink = this;
    }

    /**
     * Returns null only for an empty baudRate. Otherwise it returns the instance even when opening
     * fails, because any exception is logged and caught.
     */
    public static SerialPortManager open(Context context, int hint, String baudRate) {
        Util.setHint(hint);
        Util.trace();

        // The shared instance is created before the baudRate check, so it exists even when this
        // call returns null.
        if (instance == null) {
            Util.trace();
            instance = new SerialPortManager();
        }

        try {
            if (Util.isEmpty(baudRate)) {
                return null;
            }

            // Names without a case, including "BAUD_9600" and unknown ones such as "BAUD_57600",
            // keep this default of 9600.
            int rate = 9600;

            switch (baudRate) {
            case "BAUD_300" :
                 rate = 300;

                 break;

            case "BAUD_600" :
                 rate = 600;

                 break;

            case "BAUD_1200" :
                 rate = 1200;

                 break;

            case "BAUD_2400" :
                 rate = 2400;

                 break;

            case "BAUD_4800" :
                 rate = 4800;

                 break;

            case "BAUD_19200" :
                 rate = 19200;

                 break;

            case "BAUD_38400" :
                 rate = 38400;

                 break;

            case "BAUD_115200" :
                 rate = 115200;

                 break;
            }

            if (context != null) {
                // Overwrites the shared hardware type, using 0 when no preference is stored;
                // without a context, the earlier value is used.
                HWTypeDetect.hwType = PrefsHelper.getPreferences(context).getLong("preferenceDeviceHwType", 0L);
            }

            if (HWTypeDetect.isSac3Board()) {
                instance.port = SerialDevice.open("/dev/ttySAC3", rate);
            } else {
                boolean isXen = false;

                // 1: AnyPOS600 detected, -1: not detected, otherwise not checked yet
                switch (HWTypeDetect.anyPos600State) {
                case 1:
                    isXen = true;

                    break;

                case -1:
                    break;

                default:
                    long l = HWTypeDetect.hwType;
                    // Takes bits 8 to 15 of the hardware type; for example, 0x0C05 gives 12, which
                    // counts as detected.
                    long b = (l >> 8) & 0xff;

                    if (b == 12) {
                        // Caching the result in anyPos600State lets later calls skip both checks.
                        HWTypeDetect.anyPos600State = 1;
                        isXen = true;
                    } else {
                        // Second check: the build display string, lower-cased, must contain the
                        // same device name.
                        String di = Build.DISPLAY;

                        if (!Util.isEmpty(di) && di.toLowerCase().contains("anypos600")) {
                            HWTypeDetect.anyPos600State = 1;
                            isXen = true;
                        } else {
                            HWTypeDetect.anyPos600State = -1;
                        }
                    }

                    break;
                }

                // Path order: SAC3 board, then the detected device on ttySAC4, then Sc1 or Sc2 on
                // ttySAC1 or ttySAC0 per Util.useSac0, then Smdk4 or Smdk5 on ttyS1, and ttySAC0
                // otherwise.
                if (isXen) {
                    instance.port = SerialDevice.open("/dev/ttySAC4", rate);
                } else {
                    boolean isSc = HWTypeDetect.isSc1();

                    if (isSc) {
                        if (!Util.useSac0()) {
                            instance.port = SerialDevice.open("/dev/ttySAC1", rate);
                        } else {
                            instance.port = SerialDevice.open("/dev/ttySAC0", rate);
                        }
                    } else {
                        isSc = HWTypeDetect.isSc2();

                        if (isSc) {
                            if (!Util.useSac0()) {
                                instance.port = SerialDevice.open("/dev/ttySAC1", rate);
                            } else {
                                instance.port = SerialDevice.open("/dev/ttySAC0", rate);
                            }
                        } else {
                             if (HWTypeDetect.isSmdk4() || HWTypeDetect.isSmdk5()) {
                                 instance.port = SerialDevice.open("/dev/ttyS1", rate);
                             } else {
                                 instance.port = SerialDevice.open("/dev/ttySAC0", rate);
                             }
                         }
                    }
                }
            }

            // If open returned null, this throws and the catch logs it. If open threw, port keeps
            // its earlier value.
            instance.port.callback = instance.sink;
        } catch (Exception e) {
            Util.log(true, "ExampleCo_COM1", "newInstance exception" + e.getMessage());
        }

        return instance;
    }

    @Override
    public final void onDataReceived(byte[] buffer, int length) {
        // Without a listener, incoming data is dropped before decoding.
        if (this.listener == null) {
            return;
        }

        String recd = new String(buffer, 0, length, CharsetHolder.DEFAULT);

        if (!Util.isEmpty(recd)) {
            // Splits on runs of CR and LF, so "A\r\nB\n" gives "A" and "B". A leading break yields
            // an empty first line, and nothing is buffered across calls, so a line split between
            // two reads arrives as two pieces.
            String[] recdStrings = recd.split("[\\r\\n]+");

            for (String line : recdStrings) {
                this.listener.onLine(line.trim());
            }
        }
    }

    /**
     * Returns false for empty data, a missing listener, a missing port or any exception; otherwise
     * it returns what sendText reports.
     */
    public final boolean send(String data) {
        Util.trace();

        if (Util.isEmpty(data)) {
            return false;
        }

        if (this.listener == null) {
            return false;
        }

        if (this.port == null) {
            return false;
        }

        try {
            return this.port.sendText(data);
        } catch (Exception ignored) {
            return false;
        }
    }

}
