/*
 * Implements CommChannel over a USB host link from the PAX GL comm helper. setup must run first:
 * it chooses a device and stores the link in comm, and until then connect fails while isConnected
 * and reset do nothing useful. Only connect and disconnect set the connected flag, which gates
 * send and receive. isConnected asks the library's own status instead, so the two can differ.
 * Library errors are printed and returned as CommResult.FAIL rather than thrown.
 */
package o;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.pax.gl.commhelper.IComm;
import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.ICommUsbHost.IUsbDeviceInfo;
import com.pax.gl.commhelper.exception.CommException;
import com.pax.gl.commhelper.impl.PaxGLComm;

import java.util.ArrayList;

public final class UsbCommChannel implements CommChannel
{
    private IComm comm;
    private boolean connected;
    
    public UsbCommChannel() {
        this.comm = null;
        this.connected = false;
    }
    
    // Picks the last attached PAX device as the communication peer
    @Override
    public final CommResult setup(final Context context) {
        final ICommUsbHost usbHost = PaxGLComm.getInstance(context).createUsbHost();
        final ArrayList peerDevice = usbHost.getPeerDevice();
        // A null list fails here. An empty list, or one with no PAX device, leaves paxInfo null
        // and fails below.
        if (peerDevice == null) {
            return CommResult.FAIL;
        }
        IUsbDeviceInfo paxInfo = null;
        for (final IUsbDeviceInfo usbDeviceInfo : (ArrayList<IUsbDeviceInfo>) peerDevice) {
            final UsbDevice device = usbDeviceInfo.getDevice();
            if (device != null) {
                device.getDeviceName();
                device.getManufacturerName();
                device.getProductName();
                if (!usbDeviceInfo.isPaxDevice()) {
                    continue;
                }
                paxInfo = usbDeviceInfo;
            }
        }
        if (paxInfo != null) {
            usbHost.setUsbDevice(paxInfo.getDevice(), null, 0);
            this.comm = usbHost;
            return CommResult.OK;
        }
        return CommResult.FAIL;
    }
    
    @Override
    public final CommResult connect() {
        if (this.comm == null) {
            return CommResult.FAIL;
        }
        // A second connect while the flag is set returns OK without touching the link. A failed
        // connect leaves the flag false and yields FAIL.
        if (!this.connected) {
            try {
                this.comm.connect();
                this.connected = true;
            }
            catch (CommException ex) {
                ex.printStackTrace();
            }
        }
        CommResult result;
        if (this.connected) {
            result = CommResult.OK;
        }
        else {
            result = CommResult.FAIL;
        }
        return result;
    }
    
    @Override
    public final CommResult send(final byte[] array) {
        if (this.connected) {
            try {
                this.comm.send(array);
                return CommResult.OK;
            }
            catch (CommException ex) {
                ex.printStackTrace();
            }
        }
        return CommResult.FAIL;
    }
    
    @Override
    public final ReceiveResult receive() {
        final ReceiveResult result = new ReceiveResult();
        if (!this.connected) {
            result.status = CommResult.FAIL;
        }
        else {
            try {
                // The call is non-blocking, so an empty array is a normal "nothing yet" answer and
                // is reported as NO_DATA rather than FAIL.
                result.data = this.comm.recvNonBlocking();
            }
            catch (CommException ex) {
                ex.printStackTrace();
                result.status = CommResult.FAIL;
                return result;
            }
            result.status = ((result.data.length == 0) ? CommResult.NO_DATA : CommResult.OK);
        }
        return result;
    }
    
    @Override
    public final void disconnect() {
        if (this.connected) {
            try {
                this.comm.disconnect();
                // The flag is cleared only on success, so a later call retries after a failed
                // disconnect.
                this.connected = false;
            }
            catch (CommException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public final boolean isConnected() {
        if (this.comm == null) {
            return false;
        }
        return this.comm.getConnectStatus() == IComm.EConnectStatus.CONNECTED;
    }
    
    @Override
    public final void reset() {
        if (this.comm == null) {
            // Before setup there is no link, so reset does nothing.
            return;
        }
        this.comm.reset();
    }
}
