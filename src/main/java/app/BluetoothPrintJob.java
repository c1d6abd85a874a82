/*
 * Sends a print job to the shared PrinterService and, when the "prefDoublePrint" preference is on
 * and the job is not yet marked printed, asks the user through a ConfirmDialog whether to print a
 * copy. print() first checks that the service exists. It then runs printBluetooth(), which prints
 * the main callback and either shows the dialog or logs exit. After that, print() hands any extra
 * callbacks to printAll. Log tags come from decrypt, which rebuilds strings from cipherData under
 * the shared StringCipher lock.
 */
package app;
import o.ConfirmDialog;
import o.StringCipher;
import o.AppLog;
import o.AppPrefs;
import o.ConfirmDialog;
import o.PrintJob;
import printer.PrinterService;
import com.cydeno.mcr.R;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class BluetoothPrintJob {
    private static long cipherKey = 450760601785867716L;
    private static char[] cipherData = {};
    /**
     * Guards the copy reprint. It is set to true just before reprinting, so a second dialog result
     * of 0 on the same instance does not print again.
     */
    private Boolean isRunning;
    private PrintJob callback;
    private Context context;
    /**
     * When true, printBluetooth skips the copy dialog even if double printing is enabled. Both
     * constructors reset it to false.
     */
    Boolean printed;
    /**
     * Extra jobs passed to printAll after the main job; the two-argument constructor leaves this
     * null, meaning none.
     */
    private PrintJob[] callbacks;

    BluetoothPrintJob(Context context, PrintJob callback) {
        int length = 39 - TextUtils.getTrimmedLength("");
        int offset = View.resolveSizeAndState(0, 0, 0);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The decoded string is interned but not kept. With getTrimmedLength("") returning 0, the
        // length is 39, and the key is 58886 minus the sign of the CPU time.
        decrypt(length, offset, (char) (58886 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern();
        isRunning = false;
        printed = false;
        this.callback = callback;
        this.callbacks = null;
        this.context = context;
    }

    BluetoothPrintJob(Context context, PrintJob callback, PrintJob[] callbacks) {
        int length = View.MeasureSpec.getSize(0) + 39;
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decrypt(length, 1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                (char) (58884 - TextUtils.lastIndexOf("", '0', 0))).intern();
        isRunning = false;
        printed = false;
        this.callback = callback;
        this.callbacks = callbacks;
        this.context = context;
    }

    /**
     * Returns false without printing when no PrinterService instance exists. Otherwise it returns
     * true, even if printBluetooth caught and logged an exception.
     */
    public final Boolean print() {
        float minVolume = AudioTrack.getMinVolume();
        AppLog.debug(true, decrypt(39 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                android.os.Process.getGidForName("") + 1, (char) (58885 - Drawable.resolveOpacity(0, 0))).intern(), "print");
        if (PrinterService.getInstance() == null) {
            return false;
        }
        printBluetooth();
        // The extra callbacks are printed only after printBluetooth has returned.
        if (callbacks != null) {
            PrinterService.getInstance().printAll(callbacks);
        }
        return true;
    }

    private void printBluetooth() {
        AppLog.debug(true, decrypt(38 - ImageFormat.getBitsPerPixel(0), -1 - android.os.Process.getGidForName(""),
                (char) (58885 - KeyEvent.normalizeMetaState(0))).intern(), "blueToothPrinting");
        // Any exception is logged rather than rethrown, so print() still reports true.
        try {
            if (PrinterService.getInstance() == null) {
                return;
            }
            // Falls back to the service's context when none was given, because the context is
            // needed below for preferences and string resources.
            if (context == null) {
                context = PrinterService.getContext();
            }
            // The preference defaults to false when unset, which means a single print followed by
            // exit.
            boolean recSwitched = AppPrefs.get(context).getBoolean("prefDoublePrint", false);
            PrinterService.getInstance().print(callback, 0);
            if (recSwitched && ! printed) {
                ConfirmDialog confirmDialog = new ConfirmDialog(new ConfirmDialog.Listener() {
                    @Override
                    public final void onResult(int i) {
                        // Only result code 0 triggers the copy; exit is logged for every result.
                        if (i == 0 && ! isRunning) {
                            isRunning = true;
                            // The same callback is retitled and relabelled before it is reprinted,
                            // so the copy carries the copy texts.
                            callback.setTitle(context.getString(R.string.ask_print_copy), context.getString(R.string.ask_print_copy_print_text));
                            callback.setLabel(context.getString(R.string.yes_please));
                            PrinterService.getInstance().print(callback, 0);
                        }
                        exit();
                    }
                });

                confirmDialog.show(context,
                        context.getResources().getString(R.string.ask_print_agree),
                        context.getResources().getString(R.string.ask_print_agree_headline),
                        context.getResources().getString(R.string.ask_print_agree_text),
                        context.getResources().getString(R.string.ask_print_agree_no_text),
                        null, 1, 0, -1, false);
            } else {
                exit();
            }
        } catch (Exception e) {
            int length = 39 - View.resolveSize(0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            AppLog.error(true, decrypt(length, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                    (char) (58884 - ImageFormat.getBitsPerPixel(0))).intern(), "blueToothPrinting exception:" + e.getMessage());
        }
    }

    /**
     * Only writes a debug log entry and changes no state.
     */
    private static void exit() {
        int length = 39 - View.combineMeasuredStates(0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long realtime = SystemClock.elapsedRealtimeNanos();
        AppLog.debug(true, decrypt(length, degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 58884)).intern(), "exit");
    }

    // Decodes an obfuscated string of the given length starting at offset in cipherData.
    private static String decrypt(int length, int offset, char key) {
        String result;
        // StringCipher.index is a shared static counter, so every decode that uses it must hold
        // StringCipher.lock.
        synchronized (StringCipher.lock) {
            char[] chars = new char[length];
            StringCipher.index = 0;
            while (StringCipher.index < length) {
                // Output char i is cipherData[offset + i] XOR (i * cipherKey) XOR key, cut to 16
                // bits. For i = 0 the key term drops out, leaving cipherData[offset] XOR key.
                chars[StringCipher.index] = (char) (cipherData[StringCipher.index + offset]
                        ^ StringCipher.index * cipherKey ^ key);
                StringCipher.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
