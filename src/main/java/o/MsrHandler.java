/*
 * Receives card-reader messages on a looper thread and reports the card data through the
 * controller's status reporter. handleMessage takes a Bundle from message.obj and needs more than
 * one entry in it. It splits the bundle's "RawData" bytes with PrinterController.parseRawData and,
 * when the second field is non-empty, passes that field to the StatusReporter under a key built by
 * decodeText. After a report, and after any early exit, it calls controller.disableMsr, so the
 * reader is switched off after each message. An exception at any step, including inside
 * disableMsr, is logged instead of propagated, and the remaining steps are skipped.
 */
package o;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

final class MsrHandler extends Handler {
    private static int stateA = 1;
    private static int stateB;
    /**
     * Lookup table for decodeText; each output character is one entry of it minus decodeKey.
     */
    private static char[] decodeTable = {};
    private static boolean useChars = true;
    /**
     * Checked first in decodeText, so while it is true the byte-array argument is the one decoded
     * and the other two may be null.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decodeText reads.
     */
    private static int decodeKey = 225;
    /**
     * Supplies the status reporter that card data is sent to, and is switched off through
     * disableMsr after each message.
     */
    private PrinterController controller;

    /**
     * The looper decides which thread runs handleMessage; PrinterController passes the looper of
     * the HandlerThread it starts for the card reader.
     */
    MsrHandler(PrinterController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        Throwable e;
        l1: {
            l2: {
                Bundle data;
                try {
                    super.handleMessage(message);
                    data = (Bundle) message.obj;
                    // A bundle with zero or one entry counts as an empty read: it is logged and
                    // control skips straight to disableMsr.
                    if ((data.size() > 1 ? 1 : 94) != 1) {
                        PrinterUtils.log(true, "POSPrinter", "Fail to read SEWOO empty MSR");
                        break l2;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i = stateB + 9;
                stateA = i % 128;
                int i1 = i % 2;
                java.lang.String[] ss;
                l3: {
                    try {
                        if ((i1 == 0 ? 52 : 10) != 52) {
                            // Bundle.getByteArray returns null for a missing key, and building a
                            // String from null throws, so a bundle without "RawData" ends in the
                            // exception log. parseRawData returns null for empty data, which skips
                            // reporting but still disables the reader.
                            ss = PrinterController.parseRawData(data.getByteArray("RawData"));
                            if (ss != null) {
                                break l3;
                            }
                            break l2;
                        }
                        ss = PrinterController.parseRawData(data.getByteArray("RawData"));
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    try {
                        ((MsrHandler) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    try {
                        if (ss == null) {
                            break l2;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                try {
                    // Only the second parsed field is reported. parseRawData leaves it null when
                    // the data had just two separator parts, so such reads reach disableMsr
                    // without a report.
                    if ((!PrinterUtils.isEmpty(ss[1]) ? 1 : 0) == 0) {
                        break l2;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i2 = stateB + 83;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                try {
                    // The status reporter is null until PrinterController.connect has created it;
                    // a null reporter here throws and is logged. The key is the interned result of
                    // decodeText, the value is the card field, and the third argument is null.
                    PrinterController.getStatusReporter(controller)
                            .report(decodeText(null, null,
                            new byte[]{}, View.resolveSize(0, 0) + 127).intern(), ss[1], null);
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
            }
            try {
                // Reached after a report and after every early exit from the inner block; the
                // return skips the exception log on success.
                controller.disableMsr();
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        // getMessage may return null, which StringBuilder appends as the text "null".
        PrinterUtils.log(true, "POSPrinter",
                new StringBuilder().append("SEWOO MSR exception ").append(e.getMessage()).toString());
    }

    // Builds a string from the lookup table, reading the indices in reverse order
    private static java.lang.String decodeText(int[] ints, char[] chars, byte[] bytes, int offset) {
        java.lang.String s;
        synchronized (DecodeState.lock) {
            char[] table = MsrHandler.decodeTable;
            int key = decodeKey;
            if (useBytes) {
                // The assignment sets DecodeState.length and sizes the result array in one step;
                // an empty input gives an empty result without reading the table.
                char[] result = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[bytes[DecodeState.length
                            - 1 - DecodeState.index] + offset] - key);
                    DecodeState.index++;
                }
                return new java.lang.String(result);
            }
            if (useChars) {
                // Reached only when useBytes is false; chars must then be non-null.
                char[] result = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[chars[DecodeState.length
                            - 1 - DecodeState.index] - offset] - key);
                    DecodeState.index++;
                }
                return new java.lang.String(result);
            }
            // Reached only when both flags are false; ints must then be non-null.
            char[] result = new char[DecodeState.length = ints.length];
            DecodeState.index = 0;
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] = (char) (table[ints[DecodeState.length
                        - 1 - DecodeState.index] - offset] - key);
                DecodeState.index++;
            }
            s = new java.lang.String(result);
        }
        return s;
    }

    /**
     * Returns the identity-based hash inherited through Handler.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
