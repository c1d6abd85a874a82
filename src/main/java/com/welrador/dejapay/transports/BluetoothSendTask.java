/*
 * Sends one text packet over Bluetooth on an AsyncTask background thread and waits for a single
 * reply. doInBackground connects through BluetoothService, handing it a BluetoothSendCallback
 * built with this task. It then strips spaces and newlines, sends the UTF-8 bytes and blocks on
 * responseLatch until the latch is released or the timeout expires. response and responseLatch are
 * package-visible, so other code in the package can fill them in. The outcome becomes a
 * SendResult, and onPostExecute passes it to the ITransportCallback.
 */
package com.welrador.dejapay.transports;

import android.os.AsyncTask;

import com.welrador.dejapay.IDejaPayLogger;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooRequestCancelledException;
import com.welrador.dejapay.exception.DejavooRequestTimeoutExpiredException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.exception.DejavooTransportNotConnectedException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class BluetoothSendTask extends AsyncTask<String, Void, BluetoothSendTask.SendResult> {

    private boolean cancelled = false;
    private final ITransportCallback callback;
    private final IBluetoothService service;
    final String macAddress;
    final IDejaPayLogger logger;

    final Charset UTF8 = Charset.forName("UTF-8");
    private final int timeoutSeconds;

    /**
     * Created for each send and cleared in the finally block; outside a send it is null, so cancel
     * only sets the flag.
     */
    CountDownLatch responseLatch;
    String response;

    public BluetoothSendTask(IDejaPayLogger logger, String macAddress, IBluetoothService service, ITransportCallback callback, int timeoutSeconds) {
        this.logger = logger;
        this.macAddress = macAddress;
        this.service = service;
        this.callback = callback;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    protected BluetoothSendTask.SendResult doInBackground(String... data) {
        String packet = data[0];

        // service must be a BluetoothService instance for these casts; when connect returns false,
        // nothing is sent.
        if (!((BluetoothService) service).connect(macAddress, new BluetoothSendCallback(this))) {
            logger.d("[MAC=%s] Bluetooth device disconnected", macAddress);
            return new SendResult(null, new DejavooTransportNotConnectedException());
        }

        logger.d("[MAC=%s] Bluetooth device connected", macAddress);

        // Removes every space and newline, including those inside values: "<a> 1\n" becomes
        // "<a>1".
        packet = packet.replace(" ", "");
        packet = packet.replace("\n", "");

        ByteBuffer buffer = UTF8.encode(packet);
        try {
            responseLatch = new CountDownLatch(1);
            // Copies exactly remaining() bytes, so only the encoded content is sent and not the
            // buffer's spare capacity.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            ((BluetoothService) service).send(macAddress, bytes);

            // await returns false only on timeout; the device is then disconnected before the
            // timeout error is returned.
            if (!responseLatch.await(this.timeoutSeconds, TimeUnit.SECONDS)) {
                logger.d("[MAC=%s] Bluetooth sending timeout has been expired", macAddress);
                ((BluetoothService) service).disconnect(macAddress);
                return new SendResult(null, new DejavooRequestTimeoutExpiredException());
            }

            // cancel also releases the latch, and this flag tells that case apart from a real
            // reply; a cancel that lands after the reply but before this check still reports
            // cancellation.
            if (this.cancelled) {
                logger.d("[MAC=%s] Request has been canceled", macAddress);
                return new SendResult(null, new DejavooRequestCancelledException());
            }

            // A null or empty reply is reported as an invalid response.
            if (response == null || response.length() <= 0) {
                return new SendResult(null, new DejavooInvalidResponseException());
            }

            return new SendResult(response, null);

        } catch (InterruptedException e) {
            return new SendResult(null, new DejavooThrowable(e));
        } finally {
            responseLatch = null;
        }
    }

    @Override
    protected void onPostExecute(SendResult result) {
        // isCancelled reflects AsyncTask's own cancel(boolean), not the no-argument cancel below,
        // so after that method the callback still gets DejavooRequestCancelledException.
        if (!isCancelled()) {
            if (result.hasError()) {
                callback.onError(result.getError());
                logger.e(result.getError(), "Sending packet via bluetooth failed");
            } else {
                callback.onResponse(result.getData());
            }
        }
    }

    public void cancel() {
        cancelled = true;
        if (responseLatch != null) {
            responseLatch.countDown();
        }
    }

    /**
     * Every construction in this class sets exactly one of data and error.
     */
    static class SendResult {
        private String data;
        private DejavooThrowable error;

        public SendResult(String data, DejavooThrowable error) {
            this.data = data;
            this.error = error;
        }

        public String getData() {
            return data;
        }

        public DejavooThrowable getError() {
            return error;
        }

        public boolean hasError() {
            return this.error != null;
        }
    }

}
