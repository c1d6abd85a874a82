/*
 * Turns events and bytes from a printer connection into messages for a UI handler. handleMessage
 * passes connection events on with the printer id. For received data (what 2) it first pulls out
 * four-byte status reports, compares each with the last one and reports changed flags, then hands
 * the remaining bytes to processData. processData is a state machine keyed on the shared state
 * field. Code elsewhere sets state before sending a command, and each state waits for its reply
 * pattern, posts a result to uiHandler and mostly returns to 0 with a cleared buffer. Some states
 * send follow-up bytes through the printer service and move to another state, forming multi-step
 * exchanges.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class PrinterHandler extends Handler {

    /**
     * A compile-time false, so every log call guarded by isDebug is skipped.
     */
    private static final boolean DEBUG = false;

    private Context context;
    /**
     * Service this handler reports for; it supplies the id put on outgoing messages, the model,
     * the code page and the sender used for follow-up commands.
     */
    private PrinterService printer;
    /**
     * Receives every result this handler produces.
     */
    private Handler uiHandler;
    /**
     * Current step of the reply state machine in processData. It is package-visible and is also
     * set through printer.handler before commands are sent, so a value set elsewhere decides how
     * the next received bytes are read. 0 is the idle state that checks for card track data.
     */
    int state;

    /**
     * Collects received bytes across chunks for states that need a whole reply. It holds 1024
     * bytes, and its position marks how much is valid. It is cleared once a reply is consumed or a
     * new query is started.
     */
    ByteBuffer receiveBuffer;

    /**
     * Parses card track data from the collected bytes while idle in state 0. Its track1 to track3
     * fields are read after a successful parse.
     */
    private TrackParser trackParser;

    /**
     * Bits gathered over the two single-byte replies of states 3 and 4, cleared after state 4
     * reports them.
     */
    private int statusFlags;

    /**
     * Baseline for lastState; a first status report equal to it counts as unchanged and is not
     * sent to the UI.
     */
    private final byte[] initialState = new byte[] {0x14, 0x00, 0x00, 0x0f};
    /**
     * Last status report passed on, compared byte by byte with each new complete report. After the
     * first change it is replaced by a new array, so later resets that copy into it never touch
     * initialState.
     */
    private byte[] lastState = new byte[4];

    static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Returns to idle and restores the status baseline, so a next report equal to initialState
     * stays silent. receiveBuffer and statusBuffer are left as they are.
     */
    public final void reset() {
        state = 0;

        for (int index = 0; index < this.lastState.length; index++) {
            this.lastState[index] = this.initialState[index];
        }
    }

    /**
     * Runs on the given looper, so handleMessage executes on that looper's thread.
     */
    public PrinterHandler(PrinterService service, Context context, Handler handler, Looper looper) {
        super(looper);

        this.printer = service;
        this.context = context;
        this.uiHandler = handler;

        this.state = 0;

        this.trackParser = new TrackParser();

        for (int index = 0; index < this.lastState.length; index++) {
            this.lastState[index] = this.initialState[index];
        }

        this.receiveBuffer = ByteBuffer.allocate(0x400);
    }

    /**
     * Same setup as the looper constructor but binds to the calling thread's looper, so it must be
     * built on a thread that has one.
     */
    public PrinterHandler(PrinterService service, Context context, Handler handler) {
        super();

        this.printer = service;
        this.context = context;
        this.uiHandler = handler;

        this.state = 0;

        this.trackParser = new TrackParser();

        for (int index = 0; index < this.lastState.length; index++) {
            this.lastState[index] = this.initialState[index];
        }

        this.receiveBuffer = ByteBuffer.allocate(0x400);
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what picks the event; most results sent on carry the printer id in obj so the UI
        // can tell printers apart.
        switch (message.what) {

            case 1:
                // Only arg1 2 starts the model query; other values are just passed on with both
                // args.
                if (message.arg1 != 2) {
                    uiHandler.obtainMessage(message.what, message.arg1, message.arg2, Integer.valueOf(printer.id)).sendToTarget();
                    break;
                }

                try {
                    boolean enabled = PrinterFlags.enabled;
                    // Pauses the handler thread for 100 ms before the query, which also holds back
                    // every other message on this looper.
                    Thread.sleep(0x64L);
                } catch (InterruptedException ignored) {
                    // Ignored
                }

                byte[] resetCmd = PrinterConstants.RESET_CMD;
                // State 22 is set and the buffer cleared before sending, so the reply is parsed
                // from an empty buffer by the state 22 branch of processData.
                printer.handler.state = 22;
                printer.handler.receiveBuffer.clear();
                printer.sender.send(resetCmd);

                // Captured so the anonymous timer can reach the printer service.
                final PrinterHandler self = this;

                // Ask for the printer model again if none was reported within two seconds
                new CountDownTimer(2000L, 2000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (PrinterHandler.isDebug()) {
                            DebugLog.log("PrinterHandler", "onTick");
                        }
                    }

                    // Runs once after two seconds. A printerModel still at 0 means no reply was
                    // recognised, so the same query is repeated with state 22 and a cleared
                    // buffer. No new timer is started, so there is at most one retry per request.
                    @Override
                    public void onFinish() {
                        if (PrinterHandler.isDebug()) {
                            DebugLog.log("PrinterHandler", "onFinish");
                        }

                        if (PrinterHandler.isDebug()) {
                            DebugLog.log("PrinterHandler", "mServiceManager.getPrinterModel : " + self.printer.printerModel);
                        }

                        if (self.printer.printerModel == 0) {
                            if (PrinterHandler.isDebug()) {
                                DebugLog.log("PrinterHandler", "write, retry GS I x43");
                            }
                            byte[] resetCmd = PrinterConstants.RESET_CMD;
                            self.printer.handler.state = 22;
                            self.printer.handler.receiveBuffer.clear();
                            self.printer.sender.send(resetCmd);
                        }
                    }
                }.start();


                break;

            case 2:
                // arg1 carries the byte count of obj; a zero or negative count drops the message.
                if (message.arg1 > 0) {
                    byte[] data = (byte[]) message.obj;
                    int length = message.arg1;

                    // Set when a full status report has been consumed, so only the bytes after it
                    // go on to processData.
                    boolean isStatusOrDou = false;

                    // The four status bytes may arrive in one piece or split up
                    if ((data.length == 1) && ((data[0] & 0x1) == 0x0) && ((data[0] & 0x2) == 0x0) && ((data[0] & 0x10) == 0x10) && ((data[0] & 0x80) == 0x0)) {
                        // A single byte with the first-byte pattern starts a fresh partial report,
                        // which the three-byte branch below can complete.
                        statusBuffer.clear();
                        statusBuffer.put(data);
                    }

                    else if ((data.length == 3) && ((data[0] & 0x1) == 0x0) && ((data[0] & 0x2) == 0x0) && ((data[0] & 0x80) == 0x0) && ((data[1] & 0x10) == 0) && ((data[1] & 0x20) == 0) && ((data[1] & 0x40) == 0) && ((data[1] & 0x80) == 0) && (data[2] == 0xf)) {
                        // Appends a three-byte tail to what is held; after a one-byte head this
                        // gives position 4, so 1 + 3 bytes form a report.
                        statusBuffer.put(data);
                    }

                    else if ((data.length == 4) && ((data[0] & 0x1) == 0) && ((data[0] & 0x2) == 0) && ((data[0] & 0x10) == 0x10) && ((data[0] & 0x80) == 0) && ((data[2] & 0x20) == 0) && ((data[2] & 0x40) == 0) && ((data[2] & 0x80) == 0) && (data[3] == 0xf)) {
                        // A report that arrives whole in four bytes replaces any partial content.
                        statusBuffer.clear();
                        statusBuffer.put(data);
                    }

                    // Only exactly four held bytes whose bits fit the report pattern are consumed;
                    // partial content waits for the next chunk.
                    if ((statusBuffer.position() == 4)
                            && ((statusBuffer.get(0) & 0x1) == 0) && ((statusBuffer.get(0) & 0x2) == 0)
                            && ((statusBuffer.get(0) & 0x10) == 0x10) && ((statusBuffer.get(0) & 0x80) == 0)
                            && ((statusBuffer.get(2) & 0x20) == 0) && ((statusBuffer.get(2) & 0x40) == 0)
                            && ((statusBuffer.get(2) & 0x80) == 0) && (statusBuffer.get(3) == 0xf)) {
                        isStatusOrDou = true;

                        // Copied out before the clear, so the stored report does not share the
                        // reused buffer.
                        byte[] status = ByteUtils.slice(statusBuffer.array(), 0, 4);
                        statusBuffer.clear();

                        // Unchanged reports are dropped here; only a change reaches the UI.
                        boolean changed = !Arrays.equals(status, lastState);
                        if (changed) {
                            lastState = status;

                            // Maps report bits onto the UI flag layout. For example, report 0x18
                            // 0x21 0x00 0x0F gives 0x8 from byte 0, then 0x1 and 0x2 from the 0x01
                            // and 0x20 bits of byte 1, and nothing from byte 2, so flagsA is 0xB.
                            int flagsA = 0;

                            if (((status[0] & 0x8) == 0x8)) {
                                flagsA |= 0x8;
                            }

                            if (((status[0] & 0x20) == 0x20)) {
                                flagsA |= 0x20;
                            }

                            if (((status[0] & 0x40) == 0x40)) {
                                flagsA |= 0x40;
                            }

                            if (((status[1] & 0x1) == 0x1)) {
                                flagsA |= 0x1;
                            }

                            if (((status[1] & 0x20) == 0x20)) {
                                flagsA |= 0x2;
                            }

                            if (((status[1] & 0x40) == 0x40)) {
                                flagsA |= 0x4;
                            }

                            if (((status[2] & 0xc) == 0xc)) {
                                flagsA |= 0xc;
                            }

                            // Sent as what 2 with arg1 6 and the flags in arg2.
                            uiHandler.obtainMessage(2, 0x6, flagsA, Integer.valueOf(printer.id)).sendToTarget();
                        }
                    }

                    // A four-byte chunk that was a report leaves nothing over, and a longer one
                    // passes its tail on. A completing three-byte chunk has length 3, so nothing
                    // goes on either. A lone first byte is not yet a complete report, so it is
                    // also handed to processData whole.
                    if (isStatusOrDou == true) {
                        if (length > 0x4) {
                            processData(ByteUtils.slice(data, 4, length));
                        }
                    } else {
                        // Only the first arg1 bytes of obj are passed on.
                        processData(ByteUtils.slice(data, 0, length));
                    }
                }
                break;

            case 3:
                // A what 3 event only matters while waiting in state 21. It ends that wait and
                // tells the UI with arg1 21.
                if (this.state == 21) {

                    this.state = 0;

                    uiHandler.obtainMessage(3, 21, -1, Integer.valueOf(printer.id)).sendToTarget();
                }
                break;

            case 4:
                // Copies the device name into a fresh bundle on a message carrying the printer id;
                // sendMessage on uiHandler makes uiHandler the receiver.
                java.lang.String deviceName = message.getData().getString("device_name");

                Message uiMsg = obtainMessage(4, Integer.valueOf(printer.id));
                Bundle deviceBundle = new Bundle();
                deviceBundle.putString("device_name", deviceName);
                uiMsg.setData(deviceBundle);
                uiHandler.sendMessage(uiMsg);
                break;

            case 5:
                // Same repackaging for a toast text under the key toast.
                java.lang.String toastMsg = message.getData().getString("toast");

                Message uiToastMsg = obtainMessage(5, Integer.valueOf(printer.id));
                Bundle toastBundle = new Bundle();
                toastBundle.putString("toast", toastMsg);
                uiToastMsg.setData(toastBundle);
                uiHandler.sendMessage(uiToastMsg);
                break;

            case 7:
            case 10:
            case 11:
            case 12:
                // These events go to the UI unchanged, with their own obj and no printer id.
                uiHandler.obtainMessage(message.what, message.obj).sendToTarget();
                break;

            default:
                break;

        }
    }

    /**
     * Reads a received chunk against the current state. States answered by single bytes or raw
     * data (3, 4, 7, 8, 25, 9, 19, 20) look only at buffer. All others append it to receiveBuffer
     * and test the collected bytes, so a reply split over several chunks is matched once its last
     * piece arrives.
     */
    private void processData(byte[] buffer) {
        int state = this.state;

        if ((state == 3) ||
                (state == 4) ||
                (state == 7) ||
                (state == 8) ||
                (state == 25) ||
                (state == 9) ||
                (state == 19) ||
                (state == 20)) {
            // do nothing
        } else {
            try {
                receiveBuffer.put(buffer);
            } catch (BufferOverflowException buffer1) {
                // On overflow the old bytes are dropped and the chunk starts the buffer again.
                this.receiveBuffer.clear();
                this.receiveBuffer.put(buffer);
            }
        }

        switch (this.state) {
            case 0:
                // MSR DATA CHECK
                boolean parsed = trackParser.parse(ByteUtils.slice(receiveBuffer.array(), 0, receiveBuffer.position()));
                // Track data is tested first. On success the three tracks go to the UI as what 2,
                // arg1 23, under keys msr_track1 to msr_track3, and the buffer is cleared.
                if (parsed) {
                    Message msg = uiHandler.obtainMessage(
                            2,
                            23,
                            -1,
                            Integer.valueOf(printer.id)
                    );

                    Bundle b = new Bundle();
                    byte[][] tracks_name = {
                            trackParser.track1, trackParser.track2, trackParser.track3
                    };

                    b.putByteArray("msr_track1", tracks_name[0]);
                    b.putByteArray("msr_track2", tracks_name[1]);
                    b.putByteArray("msr_track3", tracks_name[2]);

                    msg.setData(b);
                    uiHandler.sendMessage(msg);

                    this.receiveBuffer.clear();
                    break;
                }

                // BIXOLON CHECK
                java.lang.String receivedData = new java.lang.String(this.receiveBuffer.array(), 0, this.receiveBuffer.position());
                java.lang.String trimmedData = receivedData.trim();

                // A reply containing the marker text is discarded. Anything else stays buffered,
                // so track data split over several chunks can still be parsed later.
                if (trimmedData.indexOf("_BIXOLON") >= 0) {
                    this.receiveBuffer.clear();
                }
                break;

            case 1:
                java.lang.String receivedData1 = new java.lang.String(this.receiveBuffer.array(), 0, this.receiveBuffer.position());
                java.lang.String trimmedData1 = receivedData1.trim();

                // In state 1 the marker text ends the wait: state goes to 0 and the UI gets what
                // 8. Until then bytes keep collecting.
                if (trimmedData1.indexOf("_BIXOLON") >= 0) {
                    this.state = 0;
                    uiHandler.obtainMessage(8, Integer.valueOf(printer.id)).sendToTarget();
                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 3:
                // Only single-byte chunks count here; longer ones are ignored and the state keeps
                // waiting.
                if (buffer.length == 1) {
                    if ((buffer[0] & 0x4) == 0x4) {
                        this.statusFlags |= 0x4;
                    }

                    if ((buffer[0] & 0x8) == 8) {
                        this.statusFlags |= 0x8;
                    }

                    if ((buffer[0] & 0x20) == 0x20) {
                        this.statusFlags |= 0x20;
                    }

                    if ((buffer[0] & 0x40) == 0x40) {
                        this.statusFlags |= 0x40;
                    }

                    // Moves on to expect the second byte and tells the service that state 4 is now
                    // active.
                    this.state = 4;
                    printer.notifyState(4, 0);
                }
                break;

            case 4:
                if (buffer.length == 1) {
                    // 0x60 is added only when both the 0x20 and 0x40 bits are set. For example, a
                    // first byte 0x0C gives flags 0x0C and a second byte 0x60 makes 0x6C, sent as
                    // arg2 with arg1 2.
                    if ((buffer[0] & 0x60) == 0x60) {
                        this.statusFlags |= 0x60;
                    }

                    this.state = 0;
                    uiHandler.obtainMessage(2, 2, this.statusFlags, Integer.valueOf(printer.id)).sendToTarget();
                    this.statusFlags = 0;
                }
                break;

            case 5:
                // Waits until the buffer starts with 0x5F and ends with a zero byte; a partial
                // reply leaves the state as it is.
                if (this.receiveBuffer.get(0) != 0x5f || this.receiveBuffer.get(this.receiveBuffer.position() - 1) != 0x0) {
                    break;
                }

                this.state = 0;

                // Copies the bytes after the leading 0x5F up to the first zero, and unused slots
                // stay zero so trim drops them. For example, 0x5F 'A' 'B' 0x00 fills three slots
                // as 'A' 'B' 0, which trims to "AB".
                byte[] data = new byte[this.receiveBuffer.position() - 1];

                for (int i = 1; ; i++) {
                    if (this.receiveBuffer.get(i) == 0x0 || i >= this.receiveBuffer.position()) {
                        break;
                    }
                    data[i - 1] = this.receiveBuffer.get(i);
                }

                java.lang.String printerIdRaw = new java.lang.String(data);
                java.lang.String printerIdTrimmed = printerIdRaw.trim();

                Message msg2 = uiHandler.obtainMessage(
                        2,
                        5,
                        -1,
                        Integer.valueOf(printer.id)
                );

                Bundle b1 = new Bundle();
                // Sent to the UI as what 2, arg1 5, under the key printer_id.
                b1.putString("printer_id", printerIdTrimmed);
                msg2.setData(b1);
                uiHandler.sendMessage(msg2);

                this.receiveBuffer.clear();
                break;

            case 7:
                // States 7, 8 and 25 each read one bit of a single-byte reply. The bit goes out as
                // arg2 (0 when clear), with arg1 equal to the state. This state tests bit 0x4.
                if (buffer.length == 1){
                    int coverOpen1 = 0;
                    if ((buffer[0] & 0x4) == 0x4) {
                        coverOpen1 = 0x4;
                    }

                    this.state = 0;
                    uiHandler.obtainMessage(2, 7, coverOpen1, Integer.valueOf(printer.id)).sendToTarget();
                }
                break;

            case 8:
                // Same pattern, testing bit 0x40.
                if (buffer.length == 1) {
                    int coverOpen2 = 0x0;
                    if ((buffer[0] & 0x40) == 0x40) {
                        coverOpen2 = 0x40;
                    }

                    this.state = 0;
                    uiHandler.obtainMessage(2, 8, coverOpen2, Integer.valueOf(printer.id)).sendToTarget();
                }
                break;

            case 25:
                // Same pattern, testing bit 0x20.
                if (buffer.length == 1) {
                    int coverOpen3 = 0x0;
                    if ((buffer[0] & 0x20) == 0x20) {
                        coverOpen3 = 0x20;
                    }

                    this.state = 0;
                    uiHandler.obtainMessage(2, 25, coverOpen3, Integer.valueOf(printer.id)).sendToTarget();
                }
                break;

            case 11:
                // Waits for the acknowledgement 0x37 0x20. Only a third byte of zero starts the
                // upload; otherwise the state keeps waiting.
                if (this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x20) {
                    if (this.receiveBuffer.get(2) == 0x0) {
                        // Builds one command from the header, the first sequence, the header
                        // again, the code-page bytes from CodePageUtils.transform, the third
                        // sequence and the footer.
                        ByteBuffer escSeqOut = ByteBuffer.allocate(
                                PrinterConstants.HEADER.length +
                                        PrinterConstants.ESC_SEQ_1.length +
                                        PrinterConstants.HEADER.length +
                                        PrinterConstants.ESC_SEQ_2.length +
                                        PrinterConstants.ESC_SEQ_3.length +
                                        PrinterConstants.FOOTER.length);

                        escSeqOut.put(PrinterConstants.HEADER);
                        escSeqOut.put(PrinterConstants.ESC_SEQ_1);
                        escSeqOut.put(PrinterConstants.HEADER);

                        escSeqOut.put(CodePageUtils.transform(printer.codePage, true));
                        escSeqOut.put(PrinterConstants.ESC_SEQ_3);
                        escSeqOut.put(PrinterConstants.FOOTER);
                        printer.sendBytes(escSeqOut.array(), false);

                        java.lang.String family = null;

                        // Font folder of the model's firmware family
                        switch(printer.printerModel) {
                            case 330:
                            case 1032:
                            case 3502:
                            case 3522:
                            case 350432:
                            case 352432:
                                family = "nec";
                                break;

                            case 380:
                            case 382:
                            case 1002:
                            case 3302:
                            case 3322:
                            case 3402:
                            case 3422:
                            case 3503:
                            case 3523:
                            case 35025:
                            case 69300:
                            case 69302:
                            case 81300:
                            case 81302:
                            case 83300:
                            case 350433:
                            case 352433:
                            case 703102:
                            case 703122:
                            case 703132:
                            case 8169300:
                            case 8169302:
                                family = "rx";
                                break;

                            case 70310:
                            case 70312:
                                family = "st";
                                break;

                            default:
                                break;
                        }

                        // The code page picks which font file is read from assets under the family
                        // folder, unpacked and sent; other code pages send no font.
                        switch (printer.codePage) {
                            case 0x7c:
                                printer.sendBytes(FontLoader.unpack(ByteUtils.readAsset(context, family + "/ks5601.bin")), false);
                                break;

                            case 0x7d:
                                printer.sendBytes(FontLoader.unpack(ByteUtils.readAsset(context, family + "/big5.bin")), false);
                                break;

                            case 0x7e:
                                printer.sendBytes(FontLoader.unpack(ByteUtils.readAsset(context, family + "/gb2312.bin")), false);
                                break;

                            case 0x7f:
                                printer.sendBytes(FontLoader.unpack(ByteUtils.readAsset(context, family + "/shift_jis.bin")), false);
                                break;

                            default:
                                break;
                        }

                        // After the upload the handler waits in state 13 for the completion reply.
                        this.state = 13;
                        printer.notifyState(13, 0);

                        this.receiveBuffer.clear();
                        break;
                    }

                }
                break;

            case 13:
                // A reply framed by 0x5F and a trailing zero ends the upload, and the UI gets what
                // 3, arg1 11.
                if (this.receiveBuffer.get(0) == 0x5f && this.receiveBuffer.get(this.receiveBuffer.position() - 1) == 0x0) {
                    this.state = 0;
                    uiHandler.obtainMessage(3, 11, -1, Integer.valueOf(printer.id)).sendToTarget();
                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 14:
                // States 14 to 17 read an 11-byte reply: 0x37 0x21, eight value bytes at index 2
                // to 9, and a zero at index 10. Here DataCodec.decodeValue decodes the eight
                // bytes, which are sent as arg2 with arg1 14.
                if (this.receiveBuffer.position() >= 11 && this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x21 && this.receiveBuffer.get(10) == 0x0) {

                    ByteBuffer deleteEscSeqOut = ByteBuffer.allocate(8);
                    deleteEscSeqOut.put(this.receiveBuffer.array(), 2, 8);

                    Message deleteImageMsg = uiHandler.obtainMessage(
                            2,
                            14,
                            DataCodec.decodeValue(deleteEscSeqOut.array()),
                            Integer.valueOf(printer.id)
                    );

                    deleteImageMsg.sendToTarget();
                    this.state = 0;

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 15:
                if (this.receiveBuffer.position() >= 11 && this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x21 && this.receiveBuffer.get(10) == 0x0) {
                    ByteBuffer deleteEscSeqOut = ByteBuffer.allocate(8);
                    deleteEscSeqOut.put(this.receiveBuffer.array(), 2, 8);

                    // Stores the encoded value on the service and acknowledges, staying in state
                    // 15 for the printer's next reply.
                    printer.keyBytes = DataCodec.encodeValue(deleteEscSeqOut.array());

                    printer.sendBytes(PrinterConstants.ACK_CMD, false);
                    this.receiveBuffer.clear();
                    break;
                }

                // A reply of exactly three bytes, 0x37 0x20 0x00, then sends the header, nine
                // bytes built from the serial number and the stored key, and the footer, and
                // returns to idle.
                if (this.receiveBuffer.position() == 3 && this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x20 && this.receiveBuffer.get(2) == 0x0) {
                    ByteBuffer deleteEscSeqOut3 = ByteBuffer.allocate(PrinterConstants.HEADER.length + 9 + PrinterConstants.FOOTER.length);

                    deleteEscSeqOut3.put(PrinterConstants.HEADER);
                    deleteEscSeqOut3.put(DataCodec.encodeWithSerial(printer.serialNumber, printer.keyBytes));
                    deleteEscSeqOut3.put(PrinterConstants.FOOTER);

                    printer.sendBytes(deleteEscSeqOut3.array(), false);
                    this.state = 0;

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 16:
                // Same 11-byte pattern; the encoded value becomes arg2 with arg1 16.
                if (this.receiveBuffer.position() < 11 || this.receiveBuffer.get(0) != 0x37 || this.receiveBuffer.get(1) != 0x21 || this.receiveBuffer.get(10) != 0x0) {
                    break;
                }

                this.state = 0;

                ByteBuffer deleteEscSeqOut4 = ByteBuffer.allocate(8);
                deleteEscSeqOut4.put(this.receiveBuffer.array(), 2, 8);

                Message deleteImageMsg1 = uiHandler.obtainMessage(
                        2,
                        16,
                        DataCodec.encodeValue(deleteEscSeqOut4.array()),
                        Integer.valueOf(printer.id)
                );

                deleteImageMsg1.sendToTarget();
                this.receiveBuffer.clear();
                break;

            case 17:
                // Like state 15, but the decoded value becomes the service's serial number before
                // the acknowledgement.
                if (this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x21 && this.receiveBuffer.get(10) == 0x0) {
                    ByteBuffer escDecodeOut = ByteBuffer.allocate(8);
                    escDecodeOut.put(this.receiveBuffer.array(), 2, 8);

                    printer.serialNumber = DataCodec.decodeValue(escDecodeOut.array());

                    printer.sendBytes(PrinterConstants.ACK_CMD, false);
                    this.receiveBuffer.clear();
                    break;
                }

                // Second step, the same as in state 15: serial and key are encoded and sent, then
                // the state returns to 0.
                if (this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x20 && this.receiveBuffer.get(2) == 0x0) {
                    ByteBuffer serialEscSeqOut = ByteBuffer.allocate(PrinterConstants.HEADER.length + 9 + PrinterConstants.FOOTER.length);

                    serialEscSeqOut.put(PrinterConstants.HEADER);
                    serialEscSeqOut.put(DataCodec.encodeWithSerial(printer.serialNumber, printer.keyBytes));
                    serialEscSeqOut.put(PrinterConstants.FOOTER);

                    printer.sendBytes(serialEscSeqOut.array(), false);
                    this.state = 0;

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 18:
                // The reply starts 0x37 0x72 0x40 and ends with a zero byte; a single
                // acknowledgement byte is sent back first.
                if (this.receiveBuffer.position() >= 4 && this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x72
                        && this.receiveBuffer.get(2) == 0x40
                        && this.receiveBuffer.get(this.receiveBuffer.position() - 1) == 0x0) {
                    this.state = 0;

                    printer.sendBytes(new byte[] {0x06}, false);

                    // Key codes arrive as pairs of ASCII digits
                    ArrayList<Integer> keyCodeList = new ArrayList<>();
                    // Reads two digits per code from index 3 up to the trailing zero. For example,
                    // '0' '7' '1' '2' gives 7 and 12.
                    for (int index = 3; index < this.receiveBuffer.position() - 1 && this.receiveBuffer.get(index) != 0x0; index += 2) {
                        keyCodeList.add((this.receiveBuffer.get(index) - 0x30) * 10 + (this.receiveBuffer.get(index + 1) - 0x30));
                    }

                    Message keyCodeMsg = uiHandler.obtainMessage(2, 18, -1, Integer.valueOf(printer.id));

                    // Codes are sorted ascending; if none are found the message goes out without a
                    // bundle.
                    if (keyCodeList.size() > 0) {
                        int size = keyCodeList.size();
                        int[] keyCodes = new int[size];
                        for (int index = 0; index < size; index++) {
                            keyCodes[index] = keyCodeList.get(index).intValue();
                        }
                        Arrays.sort(keyCodes);

                        Bundle keyCodeB = new Bundle();
                        keyCodeB.putIntArray("nv_image_key_codes", keyCodes);
                        keyCodeMsg.setData(keyCodeB);
                    }

                    uiHandler.sendMessage(keyCodeMsg);
                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 19:
                // Any chunk ends states 19 and 20 without its content being read, and the UI gets
                // what 3 with the state as arg1.
                this.state = 0;
                uiHandler.obtainMessage(3, 19, -1, Integer.valueOf(printer.id)).sendToTarget();
                break;

            case 20:
                this.state = 0;
                uiHandler.obtainMessage(3, 20, -1, Integer.valueOf(printer.id)).sendToTarget();
                break;

            case 22:
                // Only the bytes received so far are decoded. trim removes surrounding blanks and
                // zero bytes, so length reflects only the reply text.
                byte[] resp_printer_id = this.receiveBuffer.array();

                java.lang.String model_name_version = new java.lang.String(resp_printer_id, 0, this.receiveBuffer.position());
                model_name_version = model_name_version.trim();

                // Goes on when the reply is framed by 0x5F and a zero byte, or when its text
                // contains "300"; otherwise more bytes are awaited.
                if ((this.receiveBuffer.get(0) != 0x5f || this.receiveBuffer.get(this.receiveBuffer.position() - 1) != 0x0)
                        && model_name_version.indexOf("300") < 0) {
                    break;
                }

                int printerModel = -1;

                // Each branch maps an identifier substring to a numeric model code, and the first
                // match wins. Where one identifier contains another, the longer one is tested
                // first. For some identifiers the trimmed length picks between two codes: this
                // first reply at 12 or more characters gets 2003, a shorter one 2002.
                if (model_name_version.indexOf("SPP-R200II") >= 0) {
                    if (model_name_version.length() >= 12) {
                        printerModel = 2003;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 2002;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SPP-R300") >= 0) {
                    printerModel = 300;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R310") >= 0) {
                    printerModel = 310;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R318") >= 0) {
                    printerModel = 318;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R400") >= 0) {
                    printerModel = 400;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R410") >= 0) {
                    printerModel = 410;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R418") >= 0) {
                    printerModel = 418;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R210") >= 0) {
                    printerModel = 210;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-R220") >= 0) {
                    printerModel = 220;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-350IIOBE") >= 0) {
                    printerModel = 35025;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-350II") >= 0) {
                    if (model_name_version.length() >= 11) {
                        printerModel = 3503;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 3502;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-352II") >= 0) {
                    if (model_name_version.length() >= 11) {
                        printerModel = 3523;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 3522;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-350plusII") >= 0) {
                    if (model_name_version.length() >= 15) {
                        printerModel = 350433;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 350432;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-352plusII") >= 0) {
                    if (model_name_version.length() >= 15) {
                        printerModel = 352433;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 352432;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-F310") >= 0) {
                    if (model_name_version.length() >= 10) {
                        printerModel = 703102;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 70310;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-F312") >= 0) {
                    if (model_name_version.length() >= 10) {
                        printerModel = 703122;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 70312;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-F313II") >= 0) {
                    printerModel = 703132;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-330") >= 0) {
                    if (model_name_version.length() >= 9) {
                        printerModel = 3302;
                        boolean debug = PrinterService.DEBUG;
                    } else {
                        printerModel = 330;
                        boolean debug = PrinterService.DEBUG;
                    }
                } else if (model_name_version.indexOf("SRP-332II") >= 0) {
                    printerModel = 3322;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-340II") >= 0) {
                    printerModel = 3402;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-342II") >= 0) {
                    printerModel = 3422;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SPP-100II") >= 0) {
                    printerModel = 1002;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-275") >= 0) {
                    printerModel = 275;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-150") >= 0) {
                    printerModel = 150;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("STP-103II") >= 0) {
                    printerModel = 1032;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-380") >= 0) {
                    printerModel = 380;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-382") >= 0) {
                    printerModel = 382;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-S300") >= 0) {
                    printerModel = 83300;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-Q300") >= 0) {
                    printerModel = 81300;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-Q302") >= 0) {
                    printerModel = 81302;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-QE300") >= 0) {
                    printerModel = 8169300;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-QE302") >= 0) {
                    printerModel = 8169302;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-E300") >= 0) {
                    printerModel = 69300;
                    boolean debug = PrinterService.DEBUG;
                } else if (model_name_version.indexOf("SRP-E302") >= 0) {
                    printerModel = 69302;
                    boolean debug = PrinterService.DEBUG;
                }

                // A recognised model is stored and the query command is sent again with state 22
                // and a cleared buffer; the UI gets what 1, arg1 2.
                if (printerModel != -1) {
                    printer.printerModel = printerModel;

                    byte[] resetCmd = PrinterConstants.RESET_CMD;
                    printer.handler.state = 22;
                    printer.handler.receiveBuffer.clear();
                    printer.sender.send(resetCmd);

                    uiHandler.obtainMessage(1, 2, -1, Integer.valueOf(printer.id)).sendToTarget();

                } else {
                    // With no match the model and code page are cleared, and both the service's
                    // handler and its sender are reset.
                    printer.printerModel = 0;
                    printer.codePage = -1;
                    printer.handler.reset();
                    printer.sender.reset();
                }

                // Whatever the outcome, this handler returns to idle with an empty buffer.
                this.state = 0;
                this.receiveBuffer.clear();
                break;

            case 24:
                // Expects 0x5F, a type byte, a value byte and 0x00. Only type 1 yields a value:
                // value byte 0xC8 becomes 200 in arg2, while any other type gives 0.
                if (this.receiveBuffer.get(0) != 0x5f || this.receiveBuffer.get(3) != 0x0) {
                    break;
                }

                this.state = 0;

                int whatIsThis = 0;

                if (this.receiveBuffer.get(1) == 1) {
                    whatIsThis = this.receiveBuffer.get(2) & 0xFF;
                }

                uiHandler.obtainMessage(2, 24, whatIsThis, Integer.valueOf(printer.id)).sendToTarget();

                this.receiveBuffer.clear();
                break;

            case 9:
                // Returns the raw chunk under the key direct_io without buffering it; only the
                // first chunk after the command is delivered before the state returns to idle.
                this.state = 0;

                Message directIoMsg = uiHandler.obtainMessage(2, 9, -1, Integer.valueOf(printer.id));
                Bundle directIoB = new Bundle();
                directIoB.putByteArray("direct_io", buffer);
                directIoMsg.setData(directIoB);
                uiHandler.sendMessage(directIoMsg);
                break;

            case 26:
                // The eight bytes at index 2 to 9 are turned into a code page name and sent under
                // the key code_page.
                if (this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x21 && this.receiveBuffer.get(10) == 0x0) {
                    this.state = 0;

                    java.lang.String codePageName = CodePageUtils.toCodePageName(ByteUtils.slice(this.receiveBuffer.array(), 2, 10));

                    Message codePageMsg = uiHandler.obtainMessage(2, 26, -1, Integer.valueOf(printer.id));
                    Bundle codePageB = new Bundle();
                    codePageB.putString("code_page", codePageName);
                    codePageMsg.setData(codePageB);
                    uiHandler.sendMessage(codePageMsg);

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 27:
                if (this.receiveBuffer.get(0) == 0x37 && this.receiveBuffer.get(1) == 0x21 && this.receiveBuffer.get(10) == 0x0) {
                    // States 27 and 28 alternate. Each 11-byte value reply is held in
                    // pendingBlock. After the 0x37 0x20 0x00 acknowledgement it is sent back
                    // wrapped in prefix, code-page bytes and suffix, and the state returns to 27
                    // for the next value.
                    this.pendingBlock = ByteUtils.slice(this.receiveBuffer.array(), 2, 10);

                    this.state = 28;
                    printer.notifyState(28, 0);

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 28:
                if ((this.receiveBuffer.get(0) != 0x37) || (this.receiveBuffer.get(1) != 0x20) || (this.receiveBuffer.get(2) != 0x0)) {
                    break;
                }

                final byte[] codePageBytes = CodePageUtils.transform(printer.codePage, false);
                // Drops the first byte of the transformed code page.
                final byte[] prefix = ByteUtils.slice(codePageBytes, 1, codePageBytes.length);

                byte[] buff = ByteBuffer.allocate(
                        PrinterConstants.PREFIX_CMD.length +
                                prefix.length +
                                this.pendingBlock.length +
                                PrinterConstants.SUFFIX_CMD.length)
                        .put(PrinterConstants.PREFIX_CMD)
                        .put(prefix)
                        .put(this.pendingBlock)
                        .put(PrinterConstants.SUFFIX_CMD)
                        .array();

                // Set back to 27 before sending, so the next reply is read as another value.
                this.state = 27;

                printer.sendBytes(buff, false);
                this.receiveBuffer.clear();

                break;

            case 30:
                // Expects 0x37, 0x80, a value byte and 0x00. The value byte is passed as arg2
                // without masking, so values above 0x7F arrive negative.
                if ((this.receiveBuffer.get(0) != 0x37) || ((this.receiveBuffer.get(1) & 0xFF) != 0x80) || (this.receiveBuffer.get(3) != 0)) {
                    break;
                }

                this.state = 0;

                Message encryptedSerialMsg1 = uiHandler.obtainMessage(
                        2,
                        30,
                        this.receiveBuffer.get(2),
                        Integer.valueOf(printer.id)
                );

                encryptedSerialMsg1.sendToTarget();

                this.receiveBuffer.clear();
                break;

            case 29:
                // Needs exactly four bytes, 0x37 0x45, a value byte and 0x00; the value goes to
                // the UI as arg2 with arg1 29.
                if ((this.receiveBuffer.position() != 4) || (this.receiveBuffer.get(0) != 0x37) || (this.receiveBuffer.get(1) != 0x45) || (this.receiveBuffer.get(3) != 0)) {
                    break;

                }

                this.state = 0;

                Message pushNvImageKeyMsg = uiHandler.obtainMessage(
                        2,
                        29,
                        this.receiveBuffer.get(2),
                        Integer.valueOf(printer.id)
                );

                pushNvImageKeyMsg.sendToTarget();

                this.receiveBuffer.clear();
                break;

            case 31:
                // Waits for exactly two bytes and combines them low byte first: 0x34 then 0x12
                // gives 0x1234, which is 4660.
                if (this.receiveBuffer.position() == 2) {
                    byte lowByte = this.receiveBuffer.get(0);
                    byte highByte = this.receiveBuffer.get(1);

                    this.state = 0;

                    uiHandler.obtainMessage(2, 31, (lowByte & 0xff) | ((highByte & 0xff) << 8), Integer.valueOf(printer.id)).sendToTarget();

                    this.receiveBuffer.clear();
                    break;
                }
                break;

            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                // States 33 to 38 share one frame: 0x02, 0x80, a length byte, a result code, the
                // payload, and a final 0xFF.
                if (this.receiveBuffer.get(0) != 0x02 || (this.receiveBuffer.get(1) & 0xFF) != 0x80
                        || this.receiveBuffer.get(this.receiveBuffer.position() - 1) != (byte) 0xFF) {
                    break;
                }
                // Byte 2 holds the payload length plus one, byte 3 the result code
                int payloadLength = this.receiveBuffer.get(2) & 0xFF;
                // For example, a length byte of 3 copies indices 4 and 5, two payload bytes, while
                // 0 or 1 gives a null payload. The result is posted with arg1 set to the state,
                // arg2 to the result code and obj to the payload, without the printer id.
                byte[] payloadData = (payloadLength > 0x1)
                        ? Arrays.copyOfRange(this.receiveBuffer.array(), 0x4, (0x4 + payloadLength - 0x1))
                        : null;
                int resultCode = this.receiveBuffer.get(3) & 0xFF;
                uiHandler.obtainMessage(2, this.state, resultCode, payloadData).sendToTarget();
                this.state = 0;
                this.receiveBuffer.clear();
                break;

            default:
                break;
        }
    }

    /**
     * Value held from state 27 until state 28 sends it back.
     */
    private byte[] pendingBlock;
    /**
     * Collects up to four status-report bytes across chunks in handleMessage.
     */
    private ByteBuffer statusBuffer = ByteBuffer.allocate(4);
}
