/*
 * Sends SPIN packets to a remote backend over HTTP by way of a proxy API client, and reports the
 * terminal's online state back through callbacks. sendPacket picks the transaction or printout
 * call by packet type, keeps the request in pendingRequest and maps the async result to onResponse
 * or onError on the caller's ITransportCallback. stop and cancel act on that same field, so they
 * only affect the latest request still in flight. connect does no work and always returns true,
 * and a FakeLogger stands in until setLogger is given a real logger.
 */
package com.welrador.dejapay.transports;

import com.welrador.dejapay.FakeLogger;
import com.welrador.dejapay.ICallback;
import com.welrador.dejapay.IDejaPayLogger;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooRequestFailedException;

public class ProxyDejavooTransport extends WebDejavooTransport implements IDejavooTransport {
    private final String tpn;
    private final String registerId;
    private final String authKey;
    private IDejaPayLogger logger;
    /**
     * Holds the latest request sent by sendPacket, so stop and cancel can reach it; each request's
     * callback clears it only while it still points at that request.
     */
    private WebRequest<String> pendingRequest;

    public ProxyDejavooTransport(String tpn, String baseUrl, String authKey, String registerId) {
        // Chains with a timeout of 800, used for both timeouts of the API client.
        this(tpn, baseUrl, authKey, registerId, 800);
    }

    public ProxyDejavooTransport(String tpn, String baseUrl, String authKey, String registerId, int timeout) {
        super(baseUrl, new ProxyWebPaymentApiClient(baseUrl, timeout, timeout));

        this.logger = new FakeLogger();
        this.authKey = authKey;
        this.registerId = registerId;
        this.tpn = tpn;
    }

    @Override
    public boolean connect() {
        return true;
    }

    @Override
    public void setLogger(IDejaPayLogger logger) {
        // Passing null restores the FakeLogger, so the later logger calls never need a null check.
        if (logger == null)
            this.logger = new FakeLogger();
        else
            this.logger = logger;
    }

    @Override
    public String getTpn() {
        return this.tpn == null ? "" : this.tpn;
    }

    @Override
    public String getRegisterId() {
        // An unset register id falls back to "1", the same value the Wi-Fi transport always
        // returns.
        return this.registerId == null ? "1" : this.registerId;
    }

    @Override
    public String getAuthKey() {
        return this.authKey == null ? "" : this.authKey;
    }

    @Override
    public void getState(String tpnShort, final ICallback<State> callback) {
        this.logger.v("[PROXY] Getting SPIN status from the backend");

        // Queries the backend with the short TPN; a network failure is reported as State.None
        // instead of Disconnected.
        this.api.status(tpnShort)
                .enqueue(new IWebCallback<WebResponse<String>>() {
                    @Override
                    public void failure(Throwable exception) {
                        callback.call(State.None);
                    }

                    @Override
                    public void success(WebResponse<String> response) {
                        try {
                            // Only a body of "Online" (any letter case) means Connected; a null
                            // body throws here and the catch below turns it into State.None.
                            final boolean isOnline = response.getData().equalsIgnoreCase("Online");
                            final State state = isOnline
                                    ? State.Connected
                                    : State.Disconnected;
                            callback.call(state);
                        }
                        catch (Exception e) {
                            callback.call(State.None);
                        }
                    }
                });
    }

    @Override
    public void sendPacket(SPinType type, final String data, final ITransportCallback callback) {
        this.logger.v("[PROXY] Sending packet");

        if (type == SPinType.Transaction) {
            // Line breaks are stripped from the payload before it is sent.
            this.pendingRequest = this.api.sendTransaction(data.replace("\n", ""));
        }
        else {
            this.pendingRequest = this.api.printout(data.replace("\n", ""));
        }

        // Captured locally so the callbacks can tell whether a later sendPacket has already
        // replaced pendingRequest.
        final WebRequest<String> request = this.pendingRequest;
        request.enqueue(new IWebCallback<WebResponse<String>>() {
            @Override
            public void failure(Throwable exception) {
                // Clears the field only if no newer request took its place, so a late callback
                // can't orphan the newer request from stop or cancel.
                if (pendingRequest == request) {
                    pendingRequest = null;
                }
                logger.e(exception, "[PROXY] SPIN request failed");

                callback.onError(TransportErrorMapper.map(exception));
            }

            @Override
            public void success(WebResponse<String> response) {
                if (pendingRequest == request) {
                    pendingRequest = null;
                }

                // A 200 with a null or empty body counts as an invalid response; any other status
                // counts as a failed request.
                if (response.getStatus() == 200) {
                    if(response.getData() == null || response.getData().isEmpty()){
                        logger.e(new DejavooInvalidResponseException(), "[PROXY] 200 OK status code received, the response is not valid");
                        callback.onError(new DejavooInvalidResponseException());
                        return;
                    }

                    logger.d("[PROXY] 200 OK status code received, the response is valid");
                    callback.onResponse(response.getData());
                    return;
                }

                logger.e(new DejavooRequestFailedException(), "[PROXY] Failed status code %d received", response.getStatus());
                callback.onError(new DejavooRequestFailedException());
            }
        });
    }

    @Override
    public void stop() {
        this.logger.d("[PROXY] Stop SPIN request");
        // Does the same as cancel, and leaves clearing the field to the request's callback.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }

    @Override
    public void cancel() {
        this.logger.d("[PROXY] Cancel SPIN request");
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }
}
