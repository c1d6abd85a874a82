package com.pax.gl.commhelper.impl;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for PAX GL comm helper (com.pax.gl.commhelper, the vendor library for talking to a PAX terminal, not served by any registry).
 * PaxGLComm: makes the USB host link. The link lists the attached USB devices (a PAX one is told by
 * its vendor id, PAX_VENDOR_ID) and moves bytes over the bulk endpoints of the chosen interface.
 */
public final class PaxGLComm {
  /** The USB vendor id that marks a PAX terminal. */
  public static int PAX_VENDOR_ID = 0x2FB8;
  private final Context context;

  private PaxGLComm(Context context) {
    this.context = context;
  }

  public static PaxGLComm getInstance(Context context) {
    return new PaxGLComm(context);
  }

  public ICommUsbHost createUsbHost() {
    return new UsbHost((UsbManager) context.getSystemService(Context.USB_SERVICE));
  }

  private static final class UsbHost implements ICommUsbHost {
    private final UsbManager manager;
    private UsbDevice device;
    private int interfaceId;
    private UsbDeviceConnection connection;
    private UsbEndpoint in;
    private UsbEndpoint out;

    UsbHost(UsbManager manager) {
      this.manager = manager;
    }

    public ArrayList<IUsbDeviceInfo> getPeerDevice() {
      if (manager == null) {
        return null;
      }
      ArrayList<IUsbDeviceInfo> list = new ArrayList<>();
      for (final UsbDevice d : manager.getDeviceList().values()) {
        list.add(new IUsbDeviceInfo() {
          public UsbDevice getDevice() {
            return d;
          }

          public boolean isPaxDevice() {
            return d.getVendorId() == PAX_VENDOR_ID;
          }
        });
      }
      return list;
    }

    public void setUsbDevice(UsbDevice device, String serial, int interfaceId) {
      this.device = device;
      this.interfaceId = interfaceId;
    }

    public void connect() throws CommException {
      if (device == null || manager == null) {
        throw new CommException("no device");
      }
      UsbInterface intf = device.getInterface(interfaceId);
      for (int i = 0; i < intf.getEndpointCount(); i++) {
        UsbEndpoint ep = intf.getEndpoint(i);
        if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
          continue;
        }
        if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
          in = ep;
        } else {
          out = ep;
        }
      }
      connection = manager.openDevice(device);
      if (connection == null || in == null || out == null) {
        connection = null;
        throw new CommException("cannot open the device");
      }
      connection.claimInterface(intf, true);
    }

    public void disconnect() {
      if (connection != null) {
        connection.close();
        connection = null;
      }
    }

    public void send(byte[] data) throws CommException {
      if (connection == null) {
        throw new CommException("not connected");
      }
      if (connection.bulkTransfer(out, data, data.length, 1000) < 0) {
        throw new CommException("send failed");
      }
    }

    public byte[] recvNonBlocking() throws CommException {
      if (connection == null) {
        throw new CommException("not connected");
      }
      byte[] buffer = new byte[in.getMaxPacketSize() > 0 ? in.getMaxPacketSize() : 512];
      int n = connection.bulkTransfer(in, buffer, buffer.length, 10);
      return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
    }

    public EConnectStatus getConnectStatus() {
      return connection != null ? EConnectStatus.CONNECTED : EConnectStatus.DISCONNECTED;
    }

    public void reset() {
    }
  }
}
