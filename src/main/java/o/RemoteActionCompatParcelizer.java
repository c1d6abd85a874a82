/*
 * Drives a USB printer-class device through Android's UsbManager. A connect method opens the
 * device, picks IN and OUT endpoints from interface 0, claims that interface and reads the product
 * string. A broadcast receiver registered in the constructor repeats the same setup when the
 * custom permission action arrives, and clears the connection when that device is detached. Writes
 * are split into bulk transfers on the OUT endpoint, and reads take one transfer from the IN
 * endpoint. The connection, endpoints and device are instance state shared by the receiver and the
 * public methods, while the connected flag and device name are static and therefore shared by
 * every instance.
 */
package o;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class RemoteActionCompatParcelizer implements PrinterPortTypes.RemoteActionCompatParcelizer {
    /**
     * Handles the custom permission action and USB detach events once the constructor has
     * registered it on the given context.
     */
    private BroadcastReceiver usbReceiver;
    private Context context = null;
    /**
     * Static, so a connect, permission or detach result from any instance is seen by all of them.
     * The connect method returns this value at its end.
     */
    static boolean connected = false;
    /**
     * Timeout in milliseconds for each outgoing bulk transfer.
     */
    private int timeout = 1000;
    /**
     * Trimmed product string read from the device's string descriptor. It is static and
     * overwritten by each setup that reaches the descriptor read.
     */
    private static java.lang.String deviceName = "";
    /**
     * Assigned only in the connect method, so the permission handler's openDevice call depends on
     * connect having run before a permission broadcast arrives.
     */
    private UsbManager usbManager = null;

    /**
     * Set by connect and by the permission handler. The detach handler compares detached devices
     * against it to decide whether to tear down.
     */
    UsbDevice usbDevice = null;
    UsbDeviceConnection connection = null;
    /**
     * Chosen by direction from interface 0. When the interface has a single endpoint, both fields
     * point at that endpoint.
     */
    private UsbEndpoint outEndpoint = null;
    private UsbEndpoint inEndpoint = null;

    /**
     * True while the connect method runs. Permission broadcasts that arrive meanwhile are ignored,
     * not queued.
     */
    private boolean busy = false;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    public RemoteActionCompatParcelizer(Context context) {
        this.usbReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                java.lang.String action = intent.getAction();
                int i;
                // The custom action carries the device and the permission-granted extra. If
                // permission is denied or the open fails, connected becomes false.
                if ("com.android.example.PRTSDK".equals(action)) {
                    if (busy)
                        return;
                    synchronized (this) {
                        usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                connection = null;
                                connection = usbManager.openDevice(usbDevice);
                                if (!(connection == null)) {
                                    UsbInterface intf = null;
                                    try {
                                        // Only interface 0 is examined. Class 7 is the USB printer
                                        // class; direction 128 (0x80) is IN and 0 is OUT. An
                                        // interface of any other class leaves both endpoint fields
                                        // at their earlier values.
                                        intf = usbDevice.getInterface(0);
                                        for (i = 0; i < intf.getEndpointCount(); i++) {
                                            UsbEndpoint ep = intf.getEndpoint(i);
                                            if (7 == intf.getInterfaceClass()) {
                                                if (ep.getDirection() == 128) {
                                                    inEndpoint = ep;
                                                    // A one-endpoint interface uses that endpoint for
                                                    // both directions.
                                                    if (intf.getEndpointCount() == 1) {
                                                        outEndpoint = ep;
                                                    }
                                                }
                                            }
                                            if (7 == intf.getInterfaceClass()) {
                                                if (ep.getDirection() == 0) {
                                                    outEndpoint = ep;
                                                    if (intf.getEndpointCount() == 1) {
                                                        inEndpoint = ep;
                                                    }
                                                }
                                            }
                                        }

                                        // The first connection is closed and a fresh one opened
                                        // before the claim. Passing true forces the claim,
                                        // detaching any kernel driver bound to the interface.
                                        connection.close();
                                        connection = usbManager.openDevice(usbDevice);
                                        connection.claimInterface(intf, true);
                                    } catch (Exception ex) {
                                        connected = false;
                                        return;
                                    }
                                    byte[] rawDescriptors = null;
                                    int btRet = 0;
                                    // Raw descriptors begin with the device descriptor, whose byte
                                    // 15 is the iProduct string index.
                                    rawDescriptors = connection.getRawDescriptors();
                                    try {
                                        // Read the string descriptor and keep the low byte of each UTF-16 character
                                        byte[] data = new byte[255];
                                        // Standard GET_DESCRIPTOR request (0x80 device-to-host,
                                        // request 6) for string descriptor type 3 at that index.
                                        // It uses language id 0, asks for up to 255 bytes, and a
                                        // timeout of 0 waits without limit.
                                        btRet = connection.controlTransfer(0x80, 6, 0x300 | rawDescriptors[15], 0, data, 255, 0);
                                        if (btRet > 2) {
                                            // Bytes 0 and 1 are the descriptor length and type,
                                            // and the rest is UTF-16LE, so even offsets from 2
                                            // hold the low bytes. Example: btRet 12 gives a 5-byte
                                            // array built from data[2], data[4], data[6], data[8]
                                            // and data[10].
                                            byte[] tmpSn = new byte[(btRet - 2) / 2];
                                            int j = 0;
                                            for (int k = 2; k < btRet; k++) {
                                                if (k % 2 == 0) {
                                                    tmpSn[j] = data[k];
                                                    j++;
                                                }
                                            }
                                            deviceName = new java.lang.String(tmpSn, "ASCII");
                                        } else {
                                            // With btRet 2, this takes data[2] and data[3], which
                                            // the transfer left at zero; trim then removes them,
                                            // giving an empty name. A negative btRet is clamped to
                                            // length 0.
                                            deviceName = new java.lang.String(data, 2, Math.max(btRet, 0), "ASCII");
                                        }
                                        deviceName = deviceName.trim();
                                        try {
                                            // Waits 100 ms before marking the device connected.
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                        }
                                        connected = true;
                                    } catch (UnsupportedEncodingException e) {
                                        e.getStackTrace();
                                    }
                                } else
                                    connected = false;
                            }
                        } else
                            connected = false;
                    }
                }

                // Teardown happens only when the detached device equals the recorded one and a
                // connection is open. Detach events for other devices change nothing.
                if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    UsbDevice detached = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (detached != null && detached.equals(usbDevice)) {
                        if (connection != null) {
                            connection.close();
                            connection = null;
                            usbDevice = null;
                            connected = false;
                        }
                    }
                }
            }
        };
        this.context = context;
        PendingIntent.getBroadcast(this.context, 0, new Intent("com.android.example.PRTSDK"), 0);
        BroadcastReceiver broadcastReceiver = this.usbReceiver;
        IntentFilter intentFilter = new IntentFilter("com.android.example.PRTSDK");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        this.context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Returns the static connected flag. It is false for a null device, a failed open or any
     * exception, and true once the name has been read. An UnsupportedEncodingException leaves the
     * earlier value. The finally block clears busy on every path, including the early returns.
     */
    @Override
    public final boolean RemoteActionCompatParcelizer(UsbDevice usbDevice) {
        boolean flag = false;
        try {
            // The manager is fetched on every call, and the permission handler reuses this stored
            // reference.
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

            this.busy = true;
            if (!(usbDevice == null)) {
                connection = null;
                connection = usbManager.openDevice(usbDevice);
                if (connection == null) {
                    connected = false;
                    flag = connected;
                    return flag;
                }

                UsbInterface intf;
                intf = usbDevice.getInterface(0);
                for (int i = 0; i < intf.getEndpointCount(); i++) {
                    UsbEndpoint ep = intf.getEndpoint(i);
                    if (7 == intf.getInterfaceClass()) {
                        if (ep.getDirection() == 128) {
                            inEndpoint = ep;
                            if (intf.getEndpointCount() == 1) {
                                outEndpoint = ep;
                            }
                        }
                    }
                    if (7 == intf.getInterfaceClass()) {
                        if (ep.getDirection() == 0) {
                            outEndpoint = ep;
                            if (intf.getEndpointCount() == 1) {
                                inEndpoint = ep;
                            }
                        }
                    }
                }

                // Same reopen and forced claim as in the permission handler.
                connection.close();
                connection = usbManager.openDevice(usbDevice);
                connection.claimInterface(intf, true);
                // Recorded so the detach handler can recognize this device.
                this.usbDevice = usbDevice;

                int btRet = 0;
                byte[] rawDescriptors = connection.getRawDescriptors();
                try {
                    // Read the string descriptor and keep the low byte of each UTF-16 character
                    byte[] data = new byte[255];
                    btRet = connection.controlTransfer(0x80, 6, 0x300 | rawDescriptors[15], 0, data, 255, 0);
                    if (btRet > 2) {
                        byte[] tmpSn = new byte[(btRet - 2) / 2];
                        int j = 0;
                        for (int k = 2; k < btRet; k++) {
                            if (k % 2 == 0) {
                                tmpSn[j] = data[k];
                                j++;
                            }
                        }
                        deviceName = new java.lang.String(tmpSn, "ASCII");
                    } else {
                        deviceName = new java.lang.String(data, 2, btRet, "ASCII");
                    }
                    deviceName = deviceName.trim();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                    connected = true;
                } catch (UnsupportedEncodingException e) {
                    e.getStackTrace();
                }
            } else {
                connected = false;
            }
        } catch (Exception exception) {
            connected = false;
            flag = connected;
            return flag;
        } finally {
            this.busy = false;
        }

        flag = connected;
        return flag;
    }

    /**
     * Closes and clears the connection only when a device is recorded. It returns true in every
     * case, including when nothing was connected.
     */
    @Override
    public final boolean IconCompatParcelizer() {
        if (usbDevice != null) {
            if (!(usbDevice == null)) {
                connection.close();
                connection = null;
                usbDevice = null;

                connected = false;
            }
        }
        return true;
    }

    /**
     * Sends the whole array and returns the last bulk transfer result, or -1 when an exception
     * occurs.
     */
    @Override
    public final int write(byte[] bytes) {
        return read(bytes, bytes.length);
    }

    /**
     * Sends only the first dataLength bytes of data.
     */
    @Override
    public final int _access$001(byte[] data, int dataLength) {
        return read(data, dataLength);
    }

    // Sends the data in bulk transfers of at most 10000 bytes
    private int read(byte[] data, int dataLength) {
        // Holds the last transfer result. It stays 0 when dataLength is 0, because nothing is sent
        // then.
        int res = 0;
        try {
            byte[] sendDataBuf = new byte[10000];
            // Example: dataLength 25000 gives loopCount 2. Indices 0-9999 and 10000-19999 are sent
            // here, and the remaining 5000 bytes are sent below.
            int loopCount = dataLength / 10000;
            for (int i = 0; i < loopCount; i++) {
                for (int j = i * 10000; j < (i + 1) * 10000; j++) {
                    // j % 10000 maps the source index into the reused buffer; for example, j 10000
                    // lands at position 0 in the second round.
                    sendDataBuf[j % 10000] = data[j];
                }
                res = connection.bulkTransfer(outEndpoint, sendDataBuf, 10000, timeout);
                // A negative result from a full chunk is returned at once, and no later chunks are
                // sent.
                if (res < 0)
                    return res;
                // When the read.read flag is set, each chunk is also written to a log file. If
                // read.write is set, the chunk is first converted by read.IconCompatParcelizer.
                if (read.read) {
                    if (read.write)
                        peekAvailableContext.addContentView.write(read.IconCompatParcelizer(sendDataBuf).getBytes(), "HPRT_SDK", "SDK_log.txt");
                    else
                        peekAvailableContext.addContentView.write(sendDataBuf, "HPRT_SDK", "SDK_log.txt");
                }
            }
            if (!(dataLength % 10000 == 0)) {
                // The size equals dataLength % 10000, for example 5000 for 25000, and the copy
                // below fills it from index 20000 through 24999.
                byte[] sendDataBuf2 = new byte[(dataLength - (dataLength / 10000) * 10000)];

                for (int j = (dataLength / 10000) * 10000; j < dataLength; j++) {
                    sendDataBuf2[j - (dataLength / 10000) * 10000] = data[j];
                }
                res = connection.bulkTransfer(outEndpoint, sendDataBuf2, sendDataBuf2.length, timeout);
                if (read.read) {
                    if (read.write)
                        peekAvailableContext.addContentView.write(read.IconCompatParcelizer(sendDataBuf2).getBytes(), "HPRT_SDK", "SDK_log.txt");
                    else
                        peekAvailableContext.addContentView.write(sendDataBuf2, "HPRT_SDK", "SDK_log.txt");
                }

                // The remainder's transfer result is returned unchanged, whether negative or not.
                return res;
            } else {
                return res;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return -1;
    }

    @Override
    public final byte[] RemoteActionCompatParcelizer(int buflen) {
        byte[] buffer = new byte[1024];
        byte[] ret;
        int rxBytes = 0;

        ret = new byte[0];

        try {
            // Takes one bulk transfer of up to 1024 bytes from the IN endpoint, with a 100 ms
            // timeout.
            rxBytes = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 100);
            // Returns a copy trimmed to the bytes received, so 20 bytes give a 20-byte array. A
            // zero or negative result, or any exception, gives an empty array.
            if (rxBytes > 0) {
                ret = new byte[rxBytes];
                for (int i = 0; i < rxBytes; i++) {
                    ret[i] = buffer[i];
                }

                return ret;
            } else {
                return ret;
            }
        } catch (Exception e) {

        }
        return ret;
    }

}
