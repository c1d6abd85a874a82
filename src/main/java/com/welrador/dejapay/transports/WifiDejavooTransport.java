/*
 * Sends SPIN packets straight to a terminal on the local network over HTTP, built from a scheme,
 * host and port, and checks whether the terminal answers. sendPacket chooses the transaction or
 * printout call, tracks it in pendingRequest and turns the async result into onResponse or
 * onError. getState makes a separate index request and treats any 200 reply as Connected. Unlike
 * the proxy transport, it does no logging and its register id is fixed.
 */
package com.welrador.dejapay.transports;

import com.welrador.dejapay.ICallback;
import com.welrador.dejapay.IDejaPayLogger;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooRequestFailedException;

import java.util.Locale;

public class WifiDejavooTransport extends WebDejavooTransport implements IDejavooTransport {

    private final String tpn;
    private final String authKey;

    private WebRequest<String> pendingRequest;

    /**
     * Each short constructor fills in a timeout of 800 and an empty auth key, then chains to the
     * full constructor.
     */
    public WifiDejavooTransport(String tpn, String scheme, String ip, Integer port) {
        this(tpn, scheme, ip, port, 800);
    }

    public WifiDejavooTransport(String tpn, String scheme, String ip, Integer port, String authKey) {
        this(tpn, scheme, ip, port, 800, authKey);
    }

    public WifiDejavooTransport(String tpn,
                                String scheme,
                                String ip,
                                Integer port,
                                int timeout) {

        this(tpn, scheme, ip, port, timeout, "");
    }

    public WifiDejavooTransport(String tpn,
                                String scheme,
                                String ip,
                                Integer port,
                                int timeout,
                                String authKey) {
        // The base URL is built twice, because a super call can't reuse a local; the timeout is
        // used for both timeouts of the client.
        super(buildBaseUrl(scheme, ip, port), new WifiWebPaymentApiClient(buildBaseUrl(scheme, ip, port), timeout, timeout));
        this.tpn = tpn;
        this.authKey = authKey;
    }

    private static String buildBaseUrl(String scheme, String ip, Integer port) {
        return String.format(Locale.getDefault(), "%s://%s:%d", scheme, ip, port);
    }

    @Override
    public boolean connect() {
        return true;
    }

    /**
     * Does nothing, since this transport writes no log lines.
     */
    @Override
    public void setLogger(IDejaPayLogger logger) {
    }

    @Override
    public String getTpn() {
        return this.tpn == null ? "" : this.tpn;
    }

    @Override
    public String getRegisterId() {
        return "1";
    }

    @Override
    public String getAuthKey() {
        return this.authKey == null ? "" : this.authKey;
    }

    @Override
    public void getState(String tpnShort, final ICallback<State> callback) {
        // apiCheckState comes from the superclass; a network failure or any status other than 200
        // is reported as Disconnected, never as None.
        this.apiCheckState.getIndex()
                .enqueue(new IWebCallback<WebResponse<String>>() {
                    @Override
                    public void failure(Throwable exception) {
                        callback.call(State.Disconnected);
                    }

                    @Override
                    public void success(WebResponse<String> response) {
                        if (response.getStatus() == 200) {
                            callback.call(State.Connected);
                        }
                        else {
                            callback.call(State.Disconnected);
                        }
                    }
                });
    }

    @Override
    public void sendPacket(SPinType type, final String data, final ITransportCallback callback) {
        if (type == SPinType.Transaction) {
            // Line breaks are stripped from the payload before it is sent.
            this.pendingRequest = this.api.sendTransaction(data.replace("\n", ""));
        }
        else {
            this.pendingRequest = this.api.printout(data.replace("\n", ""));
        }

        // Kept locally so the callbacks below can compare it with pendingRequest.
        final WebRequest<String> request = this.pendingRequest;
        request.enqueue(new IWebCallback<WebResponse<String>>() {
            @Override
            public void failure(Throwable exception) {
                // Clears the field only if it still holds this request; a newer sendPacket may
                // already have replaced it.
                if (pendingRequest == request) {
                    pendingRequest = null;
                }

                callback.onError(TransportErrorMapper.map(exception));
            }

            @Override
            public void success(WebResponse<String> response) {
                if (pendingRequest == request) {
                    pendingRequest = null;
                }

                // A 200 reply needs a non-empty body to count as a response; any other status
                // becomes DejavooRequestFailedException.
                if (response.getStatus() == 200) {
                    if(response.getData() == null || response.getData().isEmpty()){
                        callback.onError(new DejavooInvalidResponseException());
                        return;
                    }

                    callback.onResponse(response.getData());
                    return;
                }

                callback.onError(new DejavooRequestFailedException());
            }
        });
    }

    @Override
    public void stop() {
        // Same as cancel: it cancels the tracked request, if any, and leaves the field for the
        // callback to clear.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }

    @Override
    public void cancel() {
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }
}
