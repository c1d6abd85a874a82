package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the device SDK's worker behind o.DeviceController (no device here): it keeps the state
 * of the request under way, the buffer a reply is gathered in, and each command sent, in order. A sent
 * command is posted to the controller's handler as message 1 (arg1 = state, obj = the bytes).
 */
public final class CommandWorker {
    public final DeviceController controller;
    public final Context context;
    public final Handler handler;
    public final Looper looper;
    public int state;
    public final ByteBuffer outBuffer = ByteBuffer.allocate(4096);
    private final List<byte[]> sent = Collections.synchronizedList(new ArrayList<>());

    public CommandWorker(DeviceController controller, Context context, Handler handler) {
        this(controller, context, handler, Looper.myLooper());
    }

    public CommandWorker(DeviceController controller, Context context, Handler handler, Looper looper) {
        this.controller = controller;
        this.context = context;
        this.handler = handler;
        this.looper = looper;
    }

    void write(byte[] command) {
        byte[] copy = command.clone();
        sent.add(copy);
        if (handler != null) {
            handler.obtainMessage(1, state, controller.id, copy).sendToTarget();
        }
    }

    /** The commands the device was sent, oldest first. */
    public List<byte[]> sent() {
        return new ArrayList<>(sent);
    }
}
