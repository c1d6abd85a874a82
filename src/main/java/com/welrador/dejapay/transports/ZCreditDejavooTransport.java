/*
 * Implements IDejavooTransport over HTTP through the api object of WebDejavooTransport, built here
 * with a ZCreditWebPaymentClient. sendPacket picks the transaction or printout request from the
 * SPIN type and keeps it in pendingRequest so cancel and stop can cancel it. It then maps the
 * asynchronous web result onto the ITransportCallback. getState queries the status endpoint and
 * turns the returned text into a State. connect performs no work and always returns true.
 */
package com.welrador.dejapay.transports;

import com.welrador.dejapay.FakeLogger;
import com.welrador.dejapay.ICallback;
import com.welrador.dejapay.IDejaPayLogger;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooRequestFailedException;

public class ZCreditDejavooTransport extends WebDejavooTransport implements IDejavooTransport {

    private IDejaPayLogger logger = new FakeLogger();
    private final String authKey;
    private final String registerId;
    private final String tpn;
    /**
     * The last request started by sendPacket. A callback clears it only if it still holds that
     * same request, so an older request finishing late cannot clear a newer one.
     */
    private WebRequest<String> pendingRequest;

    public ZCreditDejavooTransport(String tpn, String targetUrl, String authKey, String registerId, int timeoutSeconds, boolean useProductionEnv) {
        super(targetUrl, new ZCreditWebPaymentClient(targetUrl, timeoutSeconds, timeoutSeconds, useProductionEnv));
        this.authKey = authKey;
        this.registerId = registerId;
        this.tpn = tpn;
    }

    public ZCreditDejavooTransport(String tpn, String targetUrl, String authKey, String registerId, boolean useProductionEnv) {
        // Uses 800 as timeoutSeconds.
        this(tpn, targetUrl, authKey, registerId, 800, useProductionEnv);
    }

    @Override
    public void cancel() {
        logger.d("[ZCREDIT] Cancel SPIN request");
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    @Override
    public boolean connect() {
        return true;
    }

    @Override
    public String getAuthKey() {
        // A null auth key is reported as an empty string; a null register id is reported as "1".
        return authKey == null ? "" : authKey;
    }

    @Override
    public String getRegisterId() {
        return registerId == null ? "1" : registerId;
    }

    @Override
    public void getState(String tpn, final ICallback<IDejavooTransport.State> callback) {
        logger.v("[ZCREDIT] Getting SPIN status from the backend");

        // The tpn parameter hides the field, so the status query uses the argument and not
        // this.tpn.
        WebRequest<String> request = api.status(tpn);
        request.enqueue(new IWebCallback<WebResponse<String>>() {
            @Override
            public void failure(Throwable error) {
                callback.call(IDejavooTransport.State.None);
            }

            @Override
            public void success(WebResponse<String> response) {
                try {
                    // Only the text "Online", in any letter case, means Connected, and any other
                    // text means Disconnected. A null body throws, which is caught and reported as
                    // None, the same as a failed request.
                    boolean isOnline = response.getData().equalsIgnoreCase("Online");
                    callback.call(isOnline ? IDejavooTransport.State.Connected : IDejavooTransport.State.Disconnected);
                } catch (Exception error) {
                    callback.call(IDejavooTransport.State.None);
                }
            }
        });
    }

    @Override
    public String getTpn() {
        return tpn == null ? "" : tpn;
    }

    @Override
    public void sendPacket(final IDejavooTransport.SPinType type, String data, final ITransportCallback callback) {
        logger.v("[ZCREDIT] Sending packet");

        if (type == IDejavooTransport.SPinType.Transaction) {
            // Newlines are removed from the payload, but spaces are kept.
            pendingRequest = api.sendTransaction(data.replace("\n",""));
        } else {
            pendingRequest = api.printout(data.replace("\n",""));
        }

        // Captured in a final local so both callbacks compare against this exact request, even if
        // a later sendPacket replaces pendingRequest.
        final WebRequest<String> request = pendingRequest;
        request.enqueue(new IWebCallback<WebResponse<String>>() {
            @Override
            public void failure(Throwable error) {
                if (pendingRequest == request) {
                    pendingRequest = null;
                }
                logger.e(error, "[ZCREDIT] SPIN request failed");
                // The raw error is converted by TransportErrorMapper before it reaches the caller.
                callback.onError(TransportErrorMapper.map(error));
            }

            @Override
            public void success(WebResponse<String> response) {
                if (pendingRequest == request) {
                    pendingRequest = null;
                }
                // Only status 200 with a non-empty body succeeds. A 200 with a null or empty body
                // gives DejavooInvalidResponseException, and any other status, such as 500, gives
                // DejavooRequestFailedException.
                if (response.getStatus() == 200) {
                    if (response.getData() == null || response.getData().isEmpty()) {
                        logger.e(new DejavooInvalidResponseException(), "[ZCREDIT] 200 OK status code received, the response is not valid");
                        callback.onError(new DejavooInvalidResponseException());
                        return;
                    }

                    logger.d("[ZCREDIT] 200 OK status code received, the response is valid");
                    callback.onResponse(response.getData());
                } else {
                    logger.e(new DejavooRequestFailedException(), "[ZCREDIT] Failed status code %d received", response.getStatus());
                    callback.onError(new DejavooRequestFailedException());
                }
            }
        });
    }

    @Override
    public void setLogger(IDejaPayLogger logger) {
        // A null argument is replaced by a FakeLogger, so logging calls never hit a null logger.
        if (logger == null) {
            this.logger = new FakeLogger();
        } else {
            this.logger = logger;
        }
    }

    @Override
    public void stop() {
        // Behaves the same as cancel: the pending request is cancelled if present, and
        // pendingRequest itself is left to the callbacks to clear.
        logger.d("[ZCREDIT] Stop SPIN request");
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }
}
