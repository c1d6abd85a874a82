/*
 * Singleton registry of Bluetooth connections keyed by MAC address, built over the system adapter.
 * connect() makes or reuses the connection for an address and routes its incoming data to the
 * given listener; send() writes only through a connection that connect() registered; the
 * disconnect forms close connections and drop them from the map. getStatus, connect, send and both
 * disconnect methods are synchronized on the instance.
 */
package com.welrador.dejapay.transports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.welrador.dejapay.FakeLogger;
import com.welrador.dejapay.IDejaPayLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Bluetooth connection a terminal address, shared by every transport of the app.
 */
class BluetoothService implements IBluetoothService {
    private static BluetoothService instance;

    private final BluetoothAdapter adapter;
    private final Map<String, BluetoothConnection> connections = new HashMap<>();
    private IDejaPayLogger logger = new FakeLogger();

    private BluetoothService(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter when the system service is missing; the adapter can
        // still be null, which connect() checks.
        this.adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    static synchronized BluetoothService getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity;
            // once the instance exists, later context arguments are ignored.
            instance = new BluetoothService(context.getApplicationContext());
        }
        return instance;
    }

    void setLogger(IDejaPayLogger logger) {
        // A null logger becomes a FakeLogger, and the new logger is also pushed to connections
        // already in the map.
        this.logger = logger == null ? new FakeLogger() : logger;
        for (BluetoothConnection connection : connections.values()) {
            connection.setLogger(this.logger);
        }
    }

    synchronized BluetoothStatus getStatus(String macAddress) {
        BluetoothConnection connection = connections.get(macAddress);
        // An address never connected, or disconnected since, reports None.
        return connection == null ? BluetoothStatus.None : connection.getStatus();
    }

    /**
     * Connects when needed; the listener receives the data read from then on.
     */
    synchronized boolean connect(String macAddress, IBluetoothListener listener) {
        // Fails without creating an entry when the adapter is missing or switched off.
        if (adapter == null || !adapter.isEnabled()) {
            logger.d("Bluetooth adapter is not available");
            return false;
        }
        BluetoothConnection connection = connections.get(macAddress);
        if (connection == null) {
            connection = new BluetoothConnection(macAddress, adapter);
            connection.setLogger(logger);
            connections.put(macAddress, connection);
        }
        // Replaces any earlier listener on a reused connection, so only the latest caller receives
        // data.
        connection.setListener(listener);
        return connection.connect();
    }

    synchronized boolean send(String macAddress, byte[] data) throws InterruptedException {
        BluetoothConnection connection = connections.get(macAddress);
        // False, with nothing written, when the address has no connection.
        return connection != null && connection.write(data);
    }

    synchronized void disconnect(String macAddress) {
        // Removed first, so a later connect() builds a fresh connection.
        BluetoothConnection connection = connections.remove(macAddress);
        if (connection != null) {
            connection.disconnect();
        }
    }

    synchronized void disconnect() {
        for (BluetoothConnection connection : connections.values()) {
            connection.disconnect();
        }
        connections.clear();
    }
}
