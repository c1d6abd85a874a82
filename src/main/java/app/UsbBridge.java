package app;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.AbstractMap;

/**
 * send and read need usbDevice, which only the permission receiver sets; each call opens a new
 * connection on interface 0 and closes it after one bulk transfer.
 */
public final class UsbBridge implements Bridge {

  private UsbManager usbManager;
  UsbDevice usbDevice = null;
  private PendingIntent permissionIntent;
  private UsbEndpoint outEndpoint;
  private UsbEndpoint inEndpoint;
  private UsbDeviceConnection deviceConnection = null;
  private Context receiverContext = null;

  // inner class that is notified upon the completion of getting permission from the system to access the device.
  // If permission is given upon us, the device is kept for the later Bulk transfers.
  private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      java.lang.String action;
      action = "il.co.elvevia.androidashraittester.USB_PERMISSION";

      if (action.equals(intent.getAction())) {
        // Locks on the receiver object, not on the bridge.
        synchronized (this) {
          UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

          // A denied grant or a missing device leaves usbDevice unchanged.
          if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
            if (device != null) {
              device.getDeviceName();
              usbDevice = device;
            }
          }
        }
      }
    }

  };


  @Override
  public final BridgeStatus init(final Context context) {

    usbManager = ((UsbManager) context.getSystemService(context.USB_SERVICE));

    //if there is no null pointer to the USB manager, continue with the init process, otherwise quit.
    if (usbManager != null) {
      //if there are devices connected, continue with the init process, otherwise quit.
      AbstractMap<java.lang.String, UsbDevice> deviceListhm = usbManager.getDeviceList();
      if (!deviceListhm.isEmpty() && (deviceListhm.size() > 0)) {
        java.lang.String action;
        action = "il.co.elvevia.androidashraittester.USB_PERMISSION";

        // The same action string must be used for the PendingIntent, the filter and the receiver
        // check, or the grant is never seen.
        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(action), 0);
        IntentFilter filter = new IntentFilter(action);
        if (receiverContext != null) {
          receiverContext.unregisterReceiver(permissionReceiver);
        }
        context.registerReceiver(permissionReceiver, filter);
        receiverContext = context;

        // ask for permission to access the device. This is an async action.
        // the result will be reported when inside BroadcastReceiver.onReceive.
        for (final UsbDevice device : deviceListhm.values()) {
          final int vendorId = device.getVendorId();
          // request permission for the first device with our vendor id (idVendor=4660)
          if (vendorId == 0x01234) {
            // Only the first matching device is asked; if none matches, init still returns READY
            // with no request made.
            usbManager.requestPermission(device, permissionIntent);
            break;
          }
        }
      } else {
        Log.e("USBBridge", "no USB devices");
        return BridgeStatus.FAIL;
      }
    } else {
      Log.e("USBBridge", "null UsbManager");
      return BridgeStatus.FAIL;
    }

    // READY means permission was requested, not granted; usbDevice may still be null.
    return BridgeStatus.READY;
  }

  @Override
  public final void flush() {

  }

  @Override
  public final BridgeStatus connect() {

    return BridgeStatus.OK;
  }

  @Override
  public final BridgeStatus send(byte[] data) {
    final int epCount;
    epCount = 0;
    //take the first interface and keep its OUT endpoint in the outEndpoint attribute.
    final UsbInterface intf = usbDevice.getInterface(epCount);
    // If the interface has several OUT endpoints, the last one found is kept.
    for (int epIndex = 0; epIndex < intf.getEndpointCount(); epIndex++) {
      if (intf.getEndpoint(epIndex).getDirection() == UsbConstants.USB_DIR_OUT) {
        outEndpoint = intf.getEndpoint(epIndex);
      }
    }


    //we also need a device connection in order to be able to use Bulk transfer through a certain endpoint to the device.
    deviceConnection = usbManager.openDevice(usbDevice);
    if (deviceConnection != null) {
      deviceConnection.claimInterface(intf, true);
    }

    //number of timeout milliseconds until Bulk transfer will be released (or we will give up)
    final int USB_TIMEOUT_MS = 10;

    // The write waits at most 10 ms, and a failed bulkTransfer is reported as FAIL.
    if ((deviceConnection != null) && (outEndpoint != null)) {

      final int written = deviceConnection.bulkTransfer(outEndpoint, data, data.length, USB_TIMEOUT_MS);

      deviceConnection.close();

      if (written < 0) {
        return BridgeStatus.FAIL;
      }

    } else {
      Log.e("USBBridge", "null UsbDeviceConnection/UsbEndpoint");
      if (deviceConnection != null) {
        deviceConnection.close();
      }
      return BridgeStatus.FAIL;
    }
    return BridgeStatus.OK;
  }

  @Override
  public final ReadResult read() {
    final int INPUT_SIZE = 512;
    byte[] buffer = new byte[INPUT_SIZE];
    ReadResult incomingBuffer = new ReadResult();
    int retCode;

    //take the first interface and keep its IN endpoint in the inEndpoint attribute.

    final UsbInterface intf = usbDevice.getInterface(0);
    for (int epIndex = 0; epIndex < intf.getEndpointCount(); epIndex++) {
      if (intf.getEndpoint(epIndex).getDirection() == UsbConstants.USB_DIR_IN) {
        inEndpoint = intf.getEndpoint(epIndex);
      }
    }


    //we also need a device connection in order to be able to use Bulk transfer through a certain endpoint to the device.
    deviceConnection = usbManager.openDevice(usbDevice);
    if (deviceConnection != null) {
      deviceConnection.claimInterface(intf, true);
    }
    final int USB_TIMEOUT_TEST = 500;
    if ((deviceConnection != null) && (inEndpoint != null)) {
      // Waits up to 500 ms for at most 512 bytes.
      retCode = deviceConnection.bulkTransfer(inEndpoint, buffer, INPUT_SIZE, USB_TIMEOUT_TEST);
      deviceConnection.close();

      // Zero bytes and a negative error code both map to NO_DATA.
      if (retCode <= 0){
        incomingBuffer.data = null;
        incomingBuffer.status = BridgeStatus.NO_DATA;
        return incomingBuffer;
      }
    } else {
      Log.e("USBBridge", "null UsbDeviceConnection/UsbEndpoint");
      if (deviceConnection != null) {
        deviceConnection.close();
      }
      incomingBuffer.data = null;
      incomingBuffer.status = BridgeStatus.FAIL;
      return incomingBuffer;
    }

    // The whole 512-byte buffer is returned; only the first retCode bytes come from this transfer.
    incomingBuffer.data = java.util.Arrays.copyOf(buffer, retCode);
    incomingBuffer.status = BridgeStatus.OK;
    return incomingBuffer;
  }

  @Override
  public final void close() {
    // release any acquired resources (usb ports, bluetooth sockets, files etc.)
    if (deviceConnection != null) {
      // This closes the most recently opened connection, which send and read have already closed
      // themselves.
      deviceConnection.close();
    }
    if (receiverContext != null) {
      receiverContext.unregisterReceiver(permissionReceiver);
      receiverContext = null;
    }
  }

  @Override
  public final boolean isConnected() {
    return usbDevice != null;
  }

  @Override
  public final void start() {
  }

  @Override
  public final boolean requiresPairing() {
    return false;
  }
}
