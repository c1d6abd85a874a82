/*
 * Combines an update check with a Bluetooth text link. The constructor builds an UpdateClient,
 * keeps it in display and attaches an UpdateInfoListener to its info request. onResult takes an
 * UpdateStatus and may show a four-string dialog whose action is CompleteUpdateAction. The nested
 * Connection owns a BluetoothSession and writes command byte arrays through it: ping, close, text
 * frames built from mode and flag bits, and connect, which needs an enabled default adapter. The
 * static instance field starts as null.
 */
package app;
import o.Logger;
import o.Checks;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.Locale;

public final class UpdateChecker implements ResultListener {
    private Context context;
    UpdateClient display;

    // Shows the prompt to complete the update once the status is 11.
    @Override // app.ResultListener
    public final void onResult(Object obj) {
        boolean updateReady;
        UpdateStatus status = (UpdateStatus) obj;
        // A null status logs null for both fields and counts as not ready.
        Logger.info(true, "MCR update", "Status: " + (status == null ? null : Integer.valueOf(status.getStatus())) + " (" + (status == null ? null : Integer.valueOf(status.getCode())) + ')');
        if (status == null || status.getStatus() != 11) {
            updateReady = false;
        } else {
            updateReady = true;
        }
        if (updateReady) {
            Logger.debug(true, "GoogleUpdaterManager", "showNotifyForCompleteUpdate");
            // The four dialog strings come from resources of this checker's context, and the
            // dialog's action is a CompleteUpdateAction bound to this checker.
            new o.MessageDialog(new CompleteUpdateAction(this)).show(this.context, this.context.getResources().getString(2131821643), this.context.getResources().getString(2131821641), this.context.getResources().getString(2131821644), this.context.getResources().getString(2131821640), null, 0, 1, -1, Boolean.FALSE);
        }
    }

    public static class Connection {
        private Connection() {
        }

        public BluetoothSession session;

        public Handler handler;

        /**
         * The session receives this Connection's hashCode along with the caller's handler and
         * looper.
         */
        public Connection(Context context, Handler handler, Looper looper) {
            this.handler = handler;
            session = new BluetoothSession(hashCode(), context, handler, looper);
        }

        public void ping() {
            ByteBuffer allocate = ByteBuffer.allocate(1);
            // The loop body runs once, for i = 0, filling the one-byte buffer with PING.
            for (int i = 0; i <= 0; i++) {
                allocate.put(Commands.PING);
            }
            session.writeData(allocate.array(), false);
        }

        public void close() {
            // The close command is written first; only then does the session's counter reset to 0
            // and its charsetId to -1, the sender stop and the channel disconnect.
            session.writeData(Commands.CLOSE, false);
            BluetoothSession bluetoothSession = session;
            bluetoothSession.counter = 0;
            bluetoothSession.charsetId = -1;
            bluetoothSession.sender.stop();
            bluetoothSession.channel.disconnect();
        }

        public void send(java.lang.String text, int mode, int flags, int size) {
            Locale locale = Locale.getDefault();
            // A null text sends nothing. Otherwise the frame is header, mode block, the 1/2 block,
            // the 4/8 block, the 16 block, the 32 block, TEXT_PREFIX, one size byte, then the
            // encoded text.
            if (text != null) {
                // Flag 64 reverses the text before it is encoded.
                byte[] encoded = TextEncoder.encode((flags & 64) == 64 ? new StringBuffer(text).reverse().toString() : text, locale, session.charsetId);
                // The length is summed from the default and off blocks plus 1 for the size byte,
                // so the mode and ON variants must match those lengths for the buffer to fill
                // exactly.
                int length = Commands.TEXT_MODE_DEFAULT.length + Commands.FLAGS_1_2_OFF.length + Commands.FLAGS_4_8_OFF.length + Commands.FLAG_16_OFF.length + Commands.FLAG_32_OFF.length + Commands.TEXT_PREFIX.length + 1 + encoded.length;
                byte[] header = CommandHeader.bytes();
                ByteBuffer allocate = ByteBuffer.allocate(length + header.length);
                allocate.put(header);
                // Any mode other than 1 or 2, including 0, writes TEXT_MODE_DEFAULT.
                if (mode == 1) {
                    allocate.put(Commands.TEXT_MODE_1);
                } else if (mode == 2) {
                    allocate.put(Commands.TEXT_MODE_2);
                } else {
                    allocate.put(Commands.TEXT_MODE_DEFAULT);
                }
                // Bits 1 and 2 share one block, and bit 1 takes priority: flags 3 writes FLAG_1_ON
                // only.
                if ((flags & 1) == 1) {
                    allocate.put(Commands.FLAG_1_ON);
                } else if ((flags & 2) == 2) {
                    allocate.put(Commands.FLAG_2_ON);
                } else {
                    allocate.put(Commands.FLAGS_1_2_OFF);
                }
                // Likewise flags 12 writes FLAG_4_ON and ignores bit 8.
                if ((flags & 4) == 4) {
                    allocate.put(Commands.FLAG_4_ON);
                } else if ((flags & 8) == 8) {
                    allocate.put(Commands.FLAG_8_ON);
                } else {
                    allocate.put(Commands.FLAGS_4_8_OFF);
                }
                if ((flags & 16) == 16) {
                    allocate.put(Commands.FLAG_16_ON);
                } else {
                    allocate.put(Commands.FLAG_16_OFF);
                }
                if ((flags & 32) == 32) {
                    allocate.put(Commands.FLAG_32_ON);
                } else {
                    allocate.put(Commands.FLAG_32_OFF);
                }
                allocate.put(Commands.TEXT_PREFIX);
                // The cast keeps the low 8 bits, so size 300 goes out as 44.
                allocate.put((byte) size);
                allocate.put(encoded);
                session.writeData(allocate.array(), false);
            }
        }

        public void connect(java.lang.String address) {
            BluetoothChannel channel = session.channel;
            boolean debug = BluetoothChannel.debug;
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            channel.adapter = defaultAdapter;
            // With no default adapter, message 5 with a toast string goes to the channel's
            // handler; a disabled adapter causes nothing to happen.
            if (defaultAdapter == null) {
                Message obtainMessage = channel.handler.obtainMessage(5);
                Bundle bundle = new Bundle();
                bundle.putString("toast", "Bluetooth is not available");
                obtainMessage.setData(bundle);
                channel.handler.sendMessage(obtainMessage);
            } else if (defaultAdapter.isEnabled()) {
                // The service is created once and reused, and the connection starts only while its
                // state is 0.
                if (channel.service == null) {
                    channel.service = new BluetoothConnectionService(channel.handler);
                }
                ConnectionService service = channel.service;
                if (service != null && service.getState() == 0) {
                    channel.mode = BluetoothChannel.Mode.CONNECT_BLUETOOTH;
                    channel.connect(address, false);
                }
            }
        }
    }

    public UpdateChecker(Context context) {
        // The context is checked first and kept for the dialog strings in onResult.
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        Logger.debug(true, "GoogleUpdaterManager", "checkForUpdate");
        UpdateClient create = new UpdateClientImpl(new UpdateBackend(context), context);
        Checks.checkValueNotNull(create, "create(context)");
        this.display = create;
        create.requestInfo().addListener(new UpdateInfoListener(this, context));
    }

    public static UpdateChecker instance = null;
}
