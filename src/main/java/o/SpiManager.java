/*
 * Connects an Android app to an external USB device and reacts to broadcast actions, through a
 * lazily created singleton. Static state (the Context, the preferences name and the key table) is
 * shared by the static helpers, so context must be set before setCommType or connectUsbDevice
 * runs. connectUsbDevice publishes the opened device's name and file descriptor as JVM system
 * properties, and spiReceiver turns one broadcast status into the connected flag. The class also
 * provides a stream-to-file copier and a byte-string decoder driven by decodeKey.
 */
package o;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Properties;

public final class SpiManager {


    private static SpiManager instance = null;
    public static final int REQUEST_CODE = 8;
    /**
     * Delta table read by decodeString; each output byte after the first consumes one entry, so
     * the 49 entries bound how long a string can be decoded from a given starting offset.
     */
    public static byte[] decodeKey = {103, -105, -15, -1, 11, 12, -9, 8, 17, -11, 25, -9, 5, 1, 28, 3, 3, 13, -1, 11,
            12, -9, 8, 17, -11, 25, -9, 5, 1, 19, -5, 19, -4, 11, 18, 10, -14, 17, 13, -36, 36, 13, 7, 9, -7, -28, 36,
            24, -8};
    /**
     * Must be assigned before setCommType or connectUsbDevice is called, because both dereference
     * it without a check.
     */
    public static Context context = null;
    public static java.lang.String prefsName = "modularity.spidroid.preferences";
    /**
     * Set to true only by spiReceiver on a status ready extra; nothing in this class sets it back
     * after construction.
     */
    public boolean connected;
    public SpiEvents.Listener callback;
    public BroadcastReceiver spiReceiver;
    private UsbListener usbListener;
    public static boolean ready = false;

    /**
     * Builds the broadcast receivers but registers neither, so whoever registers spiReceiver
     * decides which actions reach it.
     */
    private SpiManager() {
        new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                java.lang.String action = intent.getAction();
                Log.e("SPI", new StringBuilder("Received Broadcast: ").append(action).toString());
                // The action test runs first, so a USB open is attempted only for attach
                // broadcasts, and the listener check follows only a successful open.
                if (action.equalsIgnoreCase("android.hardware.usb.action.USB_DEVICE_ATTACHED")
                        && SpiManager.connectUsbDevice() && SpiManager.this.usbListener != null) {
                    UsbListener listener = SpiManager.this.usbListener;
                }
            }
        };
        this.spiReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                java.lang.String action = intent.getAction();
                int index = -1;
                // The hashCode match narrows the candidate and equals confirms it, so an unknown
                // action or a hash collision leaves index at -1 and reaches the empty default.
                switch(action.hashCode()) {
                    case -1493649059:
                        if (action.equals("il.co.elvevia.spi.applicationSelect")) {
                            index = 0;
                        }
                        break;
                    case -1358828606:
                        if (action.equals("il.co.elvevia.spi.startPIN")) {
                            index = 1;
                        }
                        break;
                    case -1143829764:
                        if (action.equals("modubridge")) {
                            index = 2;
                        }
                        break;
                    case 858748691:
                        if (action.equals("il.co.elvevia.spi.prompt")) {
                            index = 3;
                        }
                        break;
                    case -1462587149:
                        if (action.equals("il.co.elvevia.spi.display")) {
                            index = 4;
                        }
                        break;
                    case -1966751783:
                        if (action.equals("il.co.elvevia.spi.progressPIN")) {
                            index = 5;
                        }
                }

                switch(index) {
                    case 0: {
                        intent.getStringArrayListExtra("appLabels");
                        SpiEvents.Listener listener = SpiManager.this.callback;
                        break;
                    }
                    case 1: {
                        intent.getIntExtra("count", 0);
                        SpiEvents.Listener listener = SpiManager.this.callback;
                        break;
                    }
                    // Only this branch changes state: status ready marks the manager connected,
                    // while any other status, including a missing one, leaves the flag as it was.
                    case 2: {
                        java.lang.String status = intent.getStringExtra("status");
                        if ("ready".equals(status)) {
                            SpiManager.this.connected = true;
                        }
                        break;
                    }
                    case 3: {
                        intent.getStringArrayListExtra("messages");
                        intent.getParcelableArrayListExtra("buttons");
                        SpiEvents.Listener listener = SpiManager.this.callback;
                        break;
                    }
                    case 4: {
                        intent.getStringArrayListExtra("messages");
                        SpiEvents.Listener listener = SpiManager.this.callback;
                        break;
                    }
                    case 5: {
                        intent.getParcelableExtra("event");
                        intent.getIntExtra("count", 0);
                        SpiEvents.Listener listener = SpiManager.this.callback;
                    }
                    default:
                }
            }
        };
        this.connected = false;
    }

    /**
     * Builds the instance on the first call and returns the same object afterwards, so its
     * connected flag and receiver are shared by every caller.
     */
    public static SpiManager getInstance() {
        if (instance == null) {
            instance = new SpiManager();
        }

        return instance;
    }

    /**
     * Writes the value under key commtype in the prefsName file using commit, which saves
     * synchronously before returning.
     */
    public static void setCommType(java.lang.String commType) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
        editor.putString("commtype", commType);
        editor.commit();
    }

    /**
     * Returns 1 when input is null, 0 after a full copy, and -1 when opening or writing throws; in
     * that case both streams are closed best-effort and a partial file may remain.
     */
    public static int copyFile(InputStream input, java.lang.String path) {
        java.lang.String[] parts = path.split("/");
        if (input == null) {
            return 1;
        }
        // Skips the first segment and the file name, so /data/app/x.bin splits into empty, data,
        // app and x.bin, giving /data/app. A leading slash is assumed, and a path with no slash
        // makes copyOfRange throw because its start exceeds its end.
        java.lang.String directory = new java.lang.String();
        // Rebuild the parent directory path from the path's segments
        for (java.lang.String part : Arrays.copyOfRange(parts, 1, parts.length - 1)) {
            directory = new StringBuilder(directory).append("/").append(part).toString();
        }

        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        OutputStream output = null;
        try {
            output = new FileOutputStream(path);
            // Copies in 1024-byte chunks until read returns -1, writing only len bytes so a short
            // final read adds no stale buffer contents.
            byte[] buffer = new byte[1024];

            while (true) {
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }

                output.write(buffer, 0, len);
            }

            input.close();
            output.flush();
            output.close();
            return 0;
        } catch (Exception e) {
            System.out.println(new StringBuilder("Failed to copy ").append(path).toString());
            try {
                input.close();
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
            }
            return -1;
        }
    }

    /**
     * Opens each attached device with vendor id 1027 and product id 24597 or 24577, and returns
     * true if at least one of them was opened.
     */
    static boolean connectUsbDevice() {
        UsbManager usbManager = (UsbManager) context.getSystemService("usb");
        UsbDeviceConnection uc = null;
        boolean opened = false;
        if (usbManager != null) {
            usbManager.getDeviceList().values().size();

            for (UsbDevice dev : usbManager.getDeviceList().values()) {
                if (dev.getVendorId() == 1027 && (dev.getProductId() == 24597 || dev.getProductId() == 24577)) {
                    Properties properties = System.getProperties();
                    uc = usbManager.openDevice(dev);
                    // deviceName is stored before the open result is checked, and with several
                    // matching devices the last one processed overwrites both properties.
                    properties.setProperty("deviceName", dev.getDeviceName());
                    if (uc != null) {
                        // The descriptor is stored as a decimal string in process-wide system
                        // properties, so other code in the process can pick up the open
                        // connection.
                        properties.setProperty("deviceFd", java.lang.String.valueOf(uc.getFileDescriptor()));

                        uc.getFileDescriptor();
                        opened = true;
                    } else if (!usbManager.hasPermission(dev)) {
                        usbManager.requestPermission(dev, PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"), 0));
                    } else if (uc == null) {
                        Log.e("ContentValues", (new StringBuilder("startUsb: NO CONNECTION TO ")).append(dev.getDeviceName()).toString());
                    }
                }
            }
        }

        return opened;
    }

    /**
     * Builds lengthIndex*4+16 bytes. The first byte is seedIndex*4+101, and each later byte is the
     * previous one plus decodeKey[keyIndex] minus 6, with keyIndex starting at offsetIndex*15+4.
     * For example, all arguments 0 give 16 bytes starting at 101 and read key entries 4 through
     * 18. Arguments that reach past entry 48 throw ArrayIndexOutOfBoundsException.
     */
    public static java.lang.String decodeString(int lengthIndex, short offsetIndex, short seedIndex) {
        byte[] key = decodeKey;
        int value = seedIndex * 4 + 101;
        int keyIndex = offsetIndex * 15 + 4;
        int length = lengthIndex * 4 + 16;
        byte[] result = new byte[length];
        int last = length - 1;
        decode: {
            int delta;
            int position;
            int end;
            int current;
            if (key == null) {
                delta = value;
                position = 0;
                end = last;
                current = last;
            } else {
                int first = 0;
                result[first] = (byte) value;
                position = first + 1;
                if (first == last) {
                    break decode;
                }
                delta = key[keyIndex];
                end = last;
                current = value;
            }
            // Each output byte is the previous one plus the next key delta minus 6
            while (true) {
                keyIndex++;
                int index = position;
                // Only the stored byte is truncated, while current keeps the full int sum, which
                // yields the same low eight bits as wrapping at every step.
                current = current + delta - 6;
                result[index] = (byte) current;
                position = index + 1;
                if (index == end) {
                    break;
                }
                delta = key[keyIndex];
            }
        }
        // With hibyte 0 this constructor puts each byte into a char's low eight bits and applies
        // no charset, so negative bytes become chars 128 to 255.
        return new java.lang.String(result, 0);
    }

    /**
     * Adds two writers to ReadableConfig, each taking a typed key and a value of that key's type,
     * with the second also taking a ReadableConfig.Level; the generic T ties each value's type to
     * its key.
     */
    public interface UsbListener extends ReadableConfig {

        <T> void put(ReadableConfig.Key<T> key, T value);

        <T> void putWithLevel(ReadableConfig.Key<T> key, ReadableConfig.Level level, T value);
    }
}
