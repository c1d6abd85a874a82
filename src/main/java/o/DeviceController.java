/*
 * Translates numeric request codes into byte commands for one device. The constructor builds a
 * CommandWorker and a CommandWriter wrapped around it. Most requests set the worker's state code
 * and clear its outBuffer before handing the bytes to the writer, so the worker already holds the
 * new state when the command is sent. Some requests take their payload, or decide whether to send
 * at all, from the model field, which must be set before dispatch. Request 11 may instead post a
 * message to the handler carrying this controller's id.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class DeviceController {
    public static final boolean DEBUG = false;
    /**
     * savedFlag keeps the value passed with request 17 and savedParam the value passed with
     * request 15; this class only writes them.
     */
    int savedFlag;
    int savedParam;
    private Context context;
    private Handler handler;
    final int id;
    /**
     * Stays -1 until request 10, request 11 (on a listed model with rx assets) or request 27 (on
     * model 275) stores the caller's value.
     */
    public int lastValue = -1;
    /**
     * Read by requests 11, 26, 27 and 32. While it keeps its default 0, request 11 posts the
     * handler message, 26 and 27 send nothing, and 32 takes its zero-suffix branch.
     */
    public int model = 0;
    public CommandWorker worker;
    public CommandWriter writer;

    /**
     * A null looper selects the CommandWorker constructor without one. The worker is built first
     * because the writer is constructed around it.
     */
    public DeviceController(int id, Context context, Handler handler, Looper looper) {
        this.context = context;
        this.handler = handler;
        this.id = id;
        if (looper == null) {
            this.worker = new CommandWorker(this, this.context, this.handler);
        } else {
            this.worker = new CommandWorker(this, this.context, this.handler, looper);
        }
        this.writer = new CommandWriter(this.worker);
    }

    /**
     * A null array is ignored entirely. With switchMode true, MODE_ONE is sent right after data,
     * and the worker is moved to state 1 between the two sends.
     */
    public final void handle(byte[] data, boolean switchMode) {
        if (data != null) {
            // Arrays.equals compares contents, so any array holding the RESET bytes returns the
            // worker to state 0 and empties its outBuffer before those bytes go out.
            if (Arrays.equals(data, Commands.RESET)) {
                this.worker.state = 0;
                this.worker.outBuffer.clear();
            }
            this.writer.sendCommand(data);
            if (switchMode) {
                this.worker.state = 1;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.MODE_ONE);
            }
        }
    }

    /**
     * Maps request code i to a command. The value argument is read only by codes 5, 10, 11, 15,
     * 17, 27 and 32, and any code without a case returns with no effect.
     */
    public final void dispatch(int i, int value) {
        ByteBuffer byteBuffer;
        switch (i) {
            case 3:
                this.worker.state = 3;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_3);
                return;
            case 4:
                this.worker.state = 4;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_4);
                return;
            case 5:
                // Values 1, 2 and 3 and 65 to 69 pick fixed arrays, with 66 reusing MODE_ONE.
                switch (value) {
                    case 1:
                        byteBuffer = ByteBuffer.wrap(Commands.DATA_1);
                        break;
                    case 2:
                        byteBuffer = ByteBuffer.wrap(Commands.DATA_2);
                        break;
                    case 3:
                        byteBuffer = ByteBuffer.wrap(Commands.DATA_3);
                        break;
                    default:
                        switch (value) {
                            case 65:
                                byteBuffer = ByteBuffer.wrap(Commands.DATA_65);
                                break;
                            case 66:
                                byteBuffer = ByteBuffer.wrap(Commands.MODE_ONE);
                                break;
                            case 67:
                                byteBuffer = ByteBuffer.wrap(Commands.DATA_67);
                                break;
                            case 68:
                                byteBuffer = ByteBuffer.wrap(Commands.DATA_68);
                                break;
                            case 69:
                                byteBuffer = ByteBuffer.wrap(Commands.DATA_69);
                                break;
                            default:
                                // Any other value sends a zero-filled array as long as DATA_1; for
                                // example, value 4 sends DATA_1.length zero bytes.
                                byteBuffer = ByteBuffer.allocate(Commands.DATA_1.length);
                                break;
                        }
                }
                // The state is recorded as 5 whichever payload was chosen.
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(byteBuffer.array());
                return;
            case 7:
            // Codes 7, 8 and 25 send the same SHORTCUT bytes; only the state left on the worker
            // tells them apart.
            case 8:
            case 25:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.SHORTCUT);
                return;
            // Unlike most codes, this one neither changes the worker state nor clears outBuffer.
            // Values above 47 are stored in lastValue but nothing is sent.
            case 10:
                this.lastValue = value;
                // For example, value 12 sends PREFIX followed by the single byte 12. Negative
                // values also pass this check and are narrowed by the byte cast, so -1 goes out as
                // 0xFF.
                if (this.lastValue <= 47) {
                    ByteBuffer buffer = ByteBuffer.allocate(Commands.PREFIX.length + 1);
                    buffer.put(Commands.PREFIX);
                    buffer.put((byte) this.lastValue);
                    this.writer.sendCommand(buffer.array());
                    return;
                }
                return;
            case 11:
                // Only the listed model codes can go on to send; any other model, including the
                // default 0, gets the handler message instead.
                switch (this.model) {
                    case 330:
                    case 380:
                    case 382:
                    case 1002:
                    case 1032:
                    case 3302:
                    case 3322:
                    case 3402:
                    case 3422:
                    case 3502:
                    case 3503:
                    case 3523:
                    case 35025:
                    case 69300:
                    case 69302:
                    case 70310:
                    case 70312:
                    case 81300:
                    case 81302:
                    case 83300:
                    case 350432:
                    case 350433:
                    case 352432:
                    case 352433:
                    case 703102:
                    case 703122:
                    case 703132:
                    case 8169300:
                    case 8169302:
                        try {
                            // Sends only if the app's assets list at least one entry under rx;
                            // lastValue, state and outBuffer change only on this path.
                            if (this.context.getAssets().list("rx").length > 0) {
                                this.lastValue = value;
                                this.worker.state = i;
                                this.worker.outBuffer.clear();
                                this.writer.sendCommand(Commands.SELECT_RX);
                                return;
                            }
                            // Posts message what 3, arg1 11, arg2 -1 with this controller's id as
                            // obj. The same message is used for an empty rx listing, an
                            // IOException while listing, and an unlisted model.
                            this.handler.obtainMessage(3, 11, -1, Integer.valueOf(this.id)).sendToTarget();
                            return;
                        } catch (IOException e) {
                            this.handler.obtainMessage(3, 11, -1, Integer.valueOf(this.id)).sendToTarget();
                            return;
                        }
                    default:
                        this.handler.obtainMessage(3, 11, -1, Integer.valueOf(this.id)).sendToTarget();
                        return;
                }
            case 13:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.DATA_69);
                return;
            // Codes 14 to 17 all send ON_FLAG followed by one byte 1. They differ only in the
            // state left on the worker and, for 15 and 17, in the value they save.
            case 14: {
                ByteBuffer buffer = ByteBuffer.allocate(Commands.ON_FLAG.length + 1);
                buffer.put(Commands.ON_FLAG);
                buffer.put((byte) 1);
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(buffer.array());
                return;
            }
            case 15: {
                ByteBuffer buffer = ByteBuffer.allocate(Commands.ON_FLAG.length + 1);
                buffer.put(Commands.ON_FLAG);
                buffer.put((byte) 1);
                this.savedParam = value;
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(buffer.array());
                return;
            }
            case 16: {
                ByteBuffer buffer = ByteBuffer.allocate(Commands.ON_FLAG.length + 1);
                buffer.put(Commands.ON_FLAG);
                buffer.put((byte) 1);
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(buffer.array());
                return;
            }
            case 17: {
                ByteBuffer buffer = ByteBuffer.allocate(Commands.ON_FLAG.length + 1);
                buffer.put(Commands.ON_FLAG);
                buffer.put((byte) 1);
                this.savedFlag = value;
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(buffer.array());
                return;
            }
            case 18:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_18);
                return;
            case 24:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_24);
                return;
            case 26:
                // Codes 26 and 27 act only when model is 275; otherwise they return without
                // touching state or sending anything.
                if (this.model == 275) {
                    this.worker.state = i;
                    this.worker.outBuffer.clear();
                    this.writer.sendCommand(Commands.CMD_26);
                    return;
                }
                return;
            case 27:
                if (this.model == 275) {
                    this.lastValue = value;
                    this.worker.state = i;
                    this.worker.outBuffer.clear();
                    this.writer.sendCommand(Commands.CMD_27);
                    return;
                }
                return;
            case 28:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_28);
                return;
            case 29:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_29);
                return;
            case 30:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_30);
                return;
            case 31:
                this.worker.state = i;
                this.worker.outBuffer.clear();
                this.writer.sendCommand(Commands.CMD_31);
                return;
            case 32:
                // The trailing byte chooses the command pair. A zero suffix uses CMD_32_ZERO or
                // CMD_32_ONE, and a nonzero suffix uses the ALT pair. For example, model 3502 with
                // value 0 sends CMD_32_ALT_ZERO then byte 56. Like code 10, this path leaves the
                // worker state and outBuffer untouched.
                int currentModel = this.model;
                // trailing byte: 56 for these models, 1 for model 1032, otherwise 0
                byte suffix = (currentModel == 150 || currentModel == 3502 || currentModel == 70310 || currentModel == 70312)
                        ? (byte) 56 : (currentModel == 1032 ? (byte) 1 : 0);
                if (suffix == 0) {
                    // The buffer is sized from CMD_32_ZERO, so CMD_32_ONE must be no longer or put
                    // throws BufferOverflowException.
                    ByteBuffer zeroBuffer = ByteBuffer.allocate(Commands.CMD_32_ZERO.length + 1);
                    // Any nonzero value, not just 1, selects the ONE variant.
                    if (value == 0) {
                        zeroBuffer.put(Commands.CMD_32_ZERO);
                    } else {
                        zeroBuffer.put(Commands.CMD_32_ONE);
                    }
                    zeroBuffer.put(suffix);
                    this.writer.sendCommand(zeroBuffer.array());
                    return;
                }
                // Sized from CMD_32_ALT_ZERO, so CMD_32_ALT_ONE must likewise fit in that length
                // plus the suffix byte.
                ByteBuffer altBuffer = ByteBuffer.allocate(Commands.CMD_32_ALT_ZERO.length + 1);
                if (value == 0) {
                    altBuffer.put(Commands.CMD_32_ALT_ZERO);
                } else {
                    altBuffer.put(Commands.CMD_32_ALT_ONE);
                }
                altBuffer.put(suffix);
                this.writer.sendCommand(altBuffer.array());
                return;
            default:
                return;
        }
    }
}
