/*
 * Declares the three Bluetooth link states and a listener for data read from a device and for its
 * status changes.
 */
package com.welrador.dejapay.transports;

interface IBluetoothService {
    enum BluetoothStatus {
        None,
        Connecting,
        Connected
    }

    interface IBluetoothListener {
        void onReadData(String deviceName, byte[] data);
        void onUpdatedStatus(String deviceName, BluetoothStatus newStatus);
    }

}
