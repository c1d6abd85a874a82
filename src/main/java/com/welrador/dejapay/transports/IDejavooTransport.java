/*
 * Contract shared by the Bluetooth, proxy and Wi-Fi transports: connect, report terminal state
 * through a callback, send a transaction or printout packet with an asynchronous result, cancel or
 * stop the request in flight, and expose TPN, register id and auth key.
 */
package com.welrador.dejapay.transports;

import com.welrador.dejapay.ICallback;
import com.welrador.dejapay.IDejaPayLogger;

public interface IDejavooTransport {
    enum SPinType {
        Transaction,
        Printout
    }

    enum State {
        None,
        Connected,
        Disconnected,
        Connecting
    }

    boolean connect();
    void setLogger(IDejaPayLogger logger);
    void getState(String tpn, ICallback<State> callback);
    void sendPacket(SPinType type, String data, ITransportCallback callback);
    void stop();
    void cancel();
    String getTpn();
    String getRegisterId();

    String getAuthKey();
}
