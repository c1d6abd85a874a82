/*
 * One daemon thread relays queued messages one at a time, so host exchanges never overlap, while
 * other threads open, close and enqueue. The socket and last reply are volatile because those
 * threads and the relay thread share them. Connect before sending: a message taken while no socket
 * is open fails as not connected.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.exception.DejavooTransportNotConnectedException;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocketFactory;

/**
 * Relays the messages a terminal asks the register to carry to its processing host (tethering):
 * processConnect opens the socket to the host, process queues one message, and this thread writes
 * each message and reads the host's reply. Errors go to the message's callback.
 */
class TetheringThread extends Thread {
    interface TetheringCallback {
        void onError(DejavooThrowable throwable);
    }

    private static final class Message {
        final DejavooTransactionResponse.TetheringProtocol protocol;
        final byte[] data;
        final TetheringCallback callback;

        Message(DejavooTransactionResponse.TetheringProtocol protocol, byte[] data, TetheringCallback callback) {
            this.protocol = protocol;
            this.data = data;
            this.callback = callback;
        }
    }

    /**
     * A sentinel compared by identity in run; its null callback is never used because run returns
     * before reaching it.
     */
    private static final Message FINISH = new Message(null, null, null);

    private final LinkedBlockingQueue<Message> queue = new LinkedBlockingQueue<>();
    private volatile IDejaPayLogger logger;
    private volatile Socket socket;
    private volatile byte[] lastReply;

    TetheringThread(IDejaPayLogger logger) {
        super("dejapay-tethering");
        setDaemon(true);
        this.logger = logger;
    }

    void setLogger(IDejaPayLogger logger) {
        this.logger = logger;
    }

    boolean isOpenedSocket() {
        Socket current = socket;
        return current != null && current.isConnected() && !current.isClosed();
    }

    /**
     * Opens the host socket; any security setting other than empty or "None" asks for TLS.
     */
    void processConnect(String host, Integer port, String security) {
        // Closing any previous socket first means a reconnect does not leave the old connection
        // open.
        processDisconnect();
        try {
            // For example "TLS" gives an SSL socket, while null, "" or "none" in any case gives a
            // plain one.
            boolean secure = security != null && !security.isEmpty() && !security.equalsIgnoreCase("None");
            socket = secure ? SSLSocketFactory.getDefault().createSocket(host, port) : new Socket(host, port);
        } catch (IOException | RuntimeException e) {
            logger.e(e, "[TETHERING] Can't connect to %s:%s", host, port);
            socket = null;
        }
    }

    void process(DejavooTransactionResponse.TetheringProtocol protocol, byte[] message, DejavooPaymentType paymentType, TetheringCallback callback) {
        queue.add(new Message(protocol, message, callback));
    }

    void processDisconnect() {
        Socket current = socket;
        socket = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The host's last reply, for the terminal's next tethering request.
     */
    byte[] getLastReply() {
        return lastReply;
    }

    void finish() {
        // Closing first makes a relay blocked in read fail with an IOException, so the loop
        // reaches the sentinel; messages queued ahead of it get not-connected errors.
        processDisconnect();
        queue.add(FINISH);
    }

    @Override
    public void run() {
        while (true) {
            Message message;
            try {
                // Blocks until a message arrives; an interrupt ends the thread just as the
                // sentinel does.
                message = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (message == FINISH) {
                return;
            }
            // Read once so the null check and the whole exchange use the same socket object.
            Socket current = socket;
            if (current == null || message.data == null) {
                message.callback.onError(new DejavooTransportNotConnectedException());
                continue;
            }
            try {
                OutputStream out = current.getOutputStream();
                out.write(message.data);
                out.flush();
                InputStream in = current.getInputStream();
                byte[] buffer = new byte[4096];
                // One read of up to 4096 bytes: a 10-byte reply is stored as a 10-byte copy, and
                // end of stream (-1) or 0 stores an empty array.
                int read = in.read(buffer);
                lastReply = read > 0 ? java.util.Arrays.copyOf(buffer, read) : new byte[0];
                logger.d("[TETHERING] %s reply of %d bytes", message.protocol, lastReply.length);
            } catch (IOException e) {
                logger.e(e, "[TETHERING] Relay failed");
                // On success no callback runs; the reply is only kept in lastReply.
                message.callback.onError(new DejavooThrowable(e));
            }
        }
    }
}
