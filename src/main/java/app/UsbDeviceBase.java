/*
 * Holds an open USB bulk link (device, claimed interface, in and out endpoints and connection) in
 * a Parcelable handle, and closes that link. The handle's writeToParcel and Parcel constructor
 * must keep the same seven-slot order. The manager and connection slots are written as null, so a
 * handle rebuilt from a parcel carries neither, and closeHandle does nothing with it.
 */
package app;

import android.app.PendingIntent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcel;
import android.os.Parcelable;

public class UsbDeviceBase {
    /**
     * Releases the claimed interface before closing the connection. It does nothing when the
     * handle, its interface or its connection is null, so a partly filled handle is passed over
     * without error.
     */
    static void closeHandle(UsbDeviceHandle usbDeviceHandle) {
        if (usbDeviceHandle != null && usbDeviceHandle.usbInterface != null && usbDeviceHandle.connection != null) {
            usbDeviceHandle.connection.releaseInterface(usbDeviceHandle.usbInterface);
            usbDeviceHandle.connection.close();
        }
    }

    public static final class Marker {
    }

    public static final class UsbDeviceHandle implements Parcelable {
        public static final Parcelable.Creator<UsbDeviceHandle> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new UsbDeviceHandle(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new UsbDeviceHandle[i];
            }
        };
        UsbDeviceConnection connection;
        private UsbDevice device;
        UsbEndpoint inEndpoint;
        private PendingIntent permissionIntent;
        UsbEndpoint outEndpoint;
        UsbInterface usbInterface;
        private UsbManager usbManager;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // The first slot stands for the manager and the last for the connection, and both are
            // always written as null.
            parcel.writeValue(null);
            parcel.writeValue(this.device);
            parcel.writeValue(this.permissionIntent);
            parcel.writeValue(this.usbInterface);
            parcel.writeValue(this.outEndpoint);
            parcel.writeValue(this.inEndpoint);
            parcel.writeValue(null);
        }

        /**
         * Reads the slots in the order writeToParcel wrote them, so changing either side alone
         * shifts every later field.
         */
        public UsbDeviceHandle(Parcel parcel) {
            this.usbManager = (UsbManager) parcel.readValue(UsbManager.class.getClassLoader());
            this.device = (UsbDevice) parcel.readValue(UsbDevice.class.getClassLoader());
            this.permissionIntent = (PendingIntent) parcel.readValue(PendingIntent.class.getClassLoader());
            this.usbInterface = (UsbInterface) parcel.readValue(UsbInterface.class.getClassLoader());
            this.outEndpoint = (UsbEndpoint) parcel.readValue(UsbEndpoint.class.getClassLoader());
            this.inEndpoint = (UsbEndpoint) parcel.readValue(UsbEndpoint.class.getClassLoader());
            this.connection = (UsbDeviceConnection) parcel.readValue(UsbDeviceConnection.class.getClassLoader());
        }
    }
}
