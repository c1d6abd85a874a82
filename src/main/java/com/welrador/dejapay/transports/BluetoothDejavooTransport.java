/*
 * Sends SPIN packets to a payment terminal over a Bluetooth link held by the service from
 * BluetoothService.getInstance, and reports that link's status. connect and getState read the
 * status of deviceAddress from the service. sendPacket prefixes the data with "Printer=" or
 * "TerminalTransaction=", cancels any earlier send task and runs the string on a new
 * BluetoothSendTask. stop disconnects the service and cancels the current task. Every service call
 * casts to BluetoothService, so any other IBluetoothService implementation would fail with a
 * ClassCastException.
 */
package com.welrador.dejapay.transports;

import android.content.Context;
import android.os.AsyncTask;

import com.welrador.dejapay.FakeLogger;
import com.welrador.dejapay.ICallback;
import com.welrador.dejapay.IDejaPayLogger;

public class BluetoothDejavooTransport implements IDejavooTransport {

    /**
     * Most recent send task. sendPacket replaces it, and stop and cancel act on it; it stays set
     * after the task finishes.
     */
    BluetoothSendTask sendTask;
    private final String deviceAddress;
    private final int timeoutSeconds;
    private final String tpn;

    private IBluetoothService service;
    private final String registerId;
    private final String authKey;

    private IDejaPayLogger logger;

    public BluetoothDejavooTransport(Context context, String tpn, String deviceAddress, boolean isPin, String pin) {
        // Defaults are register id "1", an empty auth key and a 120-second send timeout.
        this(context, tpn, deviceAddress, isPin, pin, "1", "",120);
    }

    public BluetoothDejavooTransport(Context context, String tpn, String deviceAddress, boolean isPin, String pin, int timeoutSeconds) {
        this(context, tpn, deviceAddress, isPin, pin, "1", "",timeoutSeconds);
    }

    public BluetoothDejavooTransport(Context context,
                                     String tpn,
                                     String deviceAddress,
                                     boolean isPin,
                                     String pin, String registerId,
                                     String authKey,
                                     int delay) {
        this.tpn = tpn;
        this.deviceAddress = deviceAddress;
        this.service = BluetoothService.getInstance(context);
        this.registerId = registerId;
        this.authKey = authKey;
        this.logger = new FakeLogger();
        // The delay argument becomes the timeout handed to each BluetoothSendTask.
        this.timeoutSeconds = delay;
    }

    @Override
    public void setLogger(IDejaPayLogger logger) {
        // The logger also goes to the service, so service messages and transport messages share
        // one sink.
        this.logger = logger;
        ((BluetoothService)this.service).setLogger(logger);
    }

    @Override
    public String getTpn() {
        return this.tpn == null ? "" : this.tpn;
    }

    @Override
    public String getRegisterId() {
        return registerId;
    }

    @Override
    public String getAuthKey() {
        return authKey;
    }

    /**
     * Given to the service on connect, but both callbacks do nothing, so this class reads link
     * state by polling getStatus instead.
     */
    private final IBluetoothService.IBluetoothListener listener = new IBluetoothService.IBluetoothListener() {
        @Override
        public void onReadData(String deviceName, byte[] data) {
        }

        @Override
        public void onUpdatedStatus(String deviceName, IBluetoothService.BluetoothStatus status) {

        }
    };

    @Override
    public boolean connect() {
        IBluetoothService.BluetoothStatus status = ((BluetoothService) this.service).getStatus(this.deviceAddress);
        // An already connected device is reused without asking the service to connect again.
        if (status == IBluetoothService.BluetoothStatus.Connected)
            return true;
        if(!((BluetoothService) this.service).connect(this.deviceAddress, this.listener)){
            return false;
        }
        return true;
    }

    @Override
    public void getState(String tpnShort, ICallback<State> callback) {
        // tpnShort is not consulted; the answer comes only from the Bluetooth status of
        // deviceAddress.
        IBluetoothService.BluetoothStatus s = ((BluetoothService) this.service).getStatus(this.deviceAddress);
        // A device that is neither connecting nor connected counts as disconnected
        switch (s) {
            case None:
                callback.call(State.Disconnected);
                break;
            case Connecting:
                callback.call(State.Connecting);
                break;
            case Connected:
                callback.call(State.Connected);
                break;
            default:
                callback.call(State.None);
                break;
        }
    }

    @Override
    public void sendPacket(SPinType type, String data, ITransportCallback callback) {
        // Every type except Printout, which here means Transaction, is sent as a terminal
        // transaction. For example, Printout with data "abc" becomes "Printer=abc".
        String typeStr = type == SPinType.Printout ? "Printer" : "TerminalTransaction";

        typeStr = typeStr + "=" + data;

        // Two steps: cancel() calls the task's own cancel only while it is RUNNING, then
        // AsyncTask.cancel(true) also covers a task that is still pending.
        if (this.sendTask != null)
            this.cancel();

        if (this.sendTask != null)
            this.sendTask.cancel(true);

        // A new task is built per packet because an AsyncTask can be executed only once.
        this.sendTask = new BluetoothSendTask(this.logger, this.deviceAddress, this.service, callback, this.timeoutSeconds);
        this.sendTask.execute(typeStr);
    }

    @Override
    public void stop() {
        ((BluetoothService) this.service).disconnect();
        if (this.sendTask != null) {
            this.sendTask.cancel(true);
        }
    }

    @Override
    public void cancel() {
        // Pending or finished tasks are left alone, and the task's own no-argument cancel is used
        // rather than AsyncTask.cancel(boolean).
        if (this.sendTask != null && this.sendTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.sendTask.cancel();
        }
    }
}
